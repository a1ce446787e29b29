/*
 * Runs the thirty-chest-compressions step of the CPR flow. onStart fills the shared Screen texts
 * and video, then picks a behavior object from the static compressionsTime count; the yes button
 * advances that count and opens the screen the behavior returns. A metronome runs on a Handler as
 * two runnables that repost each other: one darkens the header and question and plays a click, the
 * other turns them white again. Preferences decide whether the metronome flashes, sounds and is
 * switched on. onResume starts it, onPause and the toggle stop it, and onDestroy frees the
 * SoundPool.
 */
package cpr.cpr;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import cpr.cpr.helper.Helper;

public class ThirtyChestCompressions extends Screen
{
	/**
	 * Sample id returned by SoundPool.load in runMetronome and passed to playSound.
	 */
	private int metronomeSoundId;
	/**
	 * Created only on Honeycomb and up, so on older versions it stays null and the identity check
	 * in onMenuItemClick never matches.
	 */
	private MenuItem metronomeItem;
	private SoundPool sp;
	/**
	 * Built with no Looper argument while the activity is constructed, so it posts to that
	 * thread's queue and both metronome runnables run there.
	 */
	private Handler handler = new Handler();
	/**
	 * Both stay null until onResume reads the preferences, and mUpdateTimeTask unboxes them, so
	 * the loop is first posted from onResume or from a toggle made after it.
	 */
	private Boolean shouldPlayMetronomeSound=null;
	private Boolean shouldDisplayMetronome=null;
	/**
	 * Values of compressionsTime that TwoBreath compares against; for example, a count of 12 sends
	 * it to PulseTest and rewrites the count to 5.
	 */
	static public final short AFTER_A_WHILE_PULSE_TEST=12;
	static public final short FIRST_PULSE_TEST=4;
	static public final short AFTER_A_WHILE_CONTINUE_WITH_CPR=5;
	static public final short START_CPR_ALL_OVER_AGAIN=-1;
	static public final short START_CPR=1;
	/**
	 * Localized on/off word for the toast; startMetronome or shutdownMetronome sets it just before
	 * changeMetronomeState shows it.
	 */
	private String metronomeState=null;
	/** Remembers how many times we started Thirty compressions,    
	 * so we can decide whether to perform a pulse test or      
	 * another set of compressions */      
	static public int compressionsTime = 0;
	/**
	 * Chosen anew in every onStart, so it follows the count as it stood when the screen became
	 * visible.
	 */
	private ThirtyChestCompressionsBehavior chestCompressionsBehavior=null;

	@Override
	protected void onStart() 
	{
		super.onStart();
		screenName.setText(getString(R.string.thirtyScreenName));
		emphasis1.setText(getString(R.string.thirtyEmphsis1));
		emphasis2.setText(getString(R.string.thirtyEmphasis2));
		emphasis3.setText(getString(R.string.thirtyEmphasis3));
		question.setText(getString(R.string.doCompressions));
		// No is not an answer here: its icon is cleared and it is disabled, which matches the
		// empty noScreen.
		noButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
		noButton.setEnabled(false);
		yesButton.setEnabled(true);
		SecretionsButton.setEnabled(true);
		path = Uri.parse("android.resource://"+ getPackageName() + "/" + R.raw.chest_compression);
		className= ThirtyChestCompressions.class;
		metronomeButton.setOnClickListener(this);
		// A count above zero gives the later-round behavior; zero, or the restart value -1, gives
		// the first-round one.
		chestCompressionsBehavior=ThirtyChestCompressionsBehavior.getInstance(compressionsTime);
		schemaPhotoId=chestCompressionsBehavior.getSchemaFlowPic();
	}

	@Override
	public void onClick(View v)
	{
		super.onClick(v);
		try
		{
			// Views that are not ImageButtons fail this cast, and the empty catch ignores them
			// after the superclass has handled the click.
			ImageButton myButton = (ImageButton) v;
			if(myButton.getId()==R.id.metronome)
			{
				changeMetronomeState();	
			}
		}
		catch (Exception ex){}
	}
	private void changeMetronomeState()
	{
		// The default of true matches the other reads, so a preference that was never set counts
		// as on and the first toggle switches the metronome off.
		if( preferences.getBoolean("isMetronomeActive", true))
		{
			shutdownMetronome();
		}
		else
		{
			startMetronome();
		} 
		Helper.showToast(this,getString(R.string.metronome_state)+ " "+metronomeState);
		
	
	}

	private void startMetronome()
	{
		preferences.edit().putBoolean("isMetronomeActive", true).commit();
		metronomeButton.setBackgroundResource(R.drawable.metronome);
		// The first beat comes half a second after switching on, against 2500 ms when the screen
		// resumes.
		runMetronome(500);
		metronomeState=getString(R.string.on);
	 
	}

	private void shutdownMetronome()
	{
	 
		preferences.edit().putBoolean("isMetronomeActive", false).commit();
		metronomeButton.setBackgroundResource(R.drawable.dis_metronome);
		// Either runnable may be pending at any point in the cycle, so both are removed; the texts
		// are then reset in case the dark phase was showing.
		handler.removeCallbacks(changeBackColor);
		handler.removeCallbacks(mUpdateTimeTask);
		setTextsColorToWhite();
		metronomeState=getString(R.string.off);
	
	}

	@Override
	protected void onPause() 
	{
	
		// Stops the beat loop while the screen is hidden; onResume restarts it if the preference
		// is still on.
		handler.removeCallbacks(changeBackColor);
		handler.removeCallbacks(mUpdateTimeTask);
		super.onPause();
		
	}

	@Override
	public void onDestroy()
	{
		if (sp != null)
		{
			sp.release();
		}
		super.onDestroy();
	}

	@Override
	protected void onResume()
	{
 
		super.onResume();
		runOnUiThread(new Runnable()
		{
			public void run() 
			{
				screenName.setTextColor(Color.WHITE);
				question.setTextColor(Color.WHITE);
			}
		});
		// Flashing defaults to off and sound to on, so without saved settings only the click runs.
		shouldDisplayMetronome=preferences.getBoolean("visualMetronome",false);
		shouldPlayMetronomeSound=preferences.getBoolean("audibleMetronome",true);
		if(shouldDisplayMetronome || shouldPlayMetronomeSound )
		{
			// Below Honeycomb the on-screen button is the toggle; newer versions use the
			// action-bar item instead.
			if(!StaticSettings.isHoneYCombVersionOrUp())
			{
				metronomeButton.setVisibility(View.VISIBLE);	
			}
			if(preferences.getBoolean("isMetronomeActive", true))
			{
				metronomeButton.setBackgroundResource(R.drawable.metronome);
				runMetronome(2500);
			}else
			{
				metronomeButton.setBackgroundResource(R.drawable.dis_metronome);
			}
		}
	}
	/**
	 * This method toggles the metronome after clicking the metronome menu item
	 */
	@Override
	public boolean onMenuItemClick(MenuItem item)
	{
			super.onMenuItemClick(item);
			if (item == metronomeItem)
			{
				if(StaticSettings.isHoneYCombVersionOrUp())
				{
					changeMetronomeState();	
					// changeMetronomeState has already flipped the preference, so this reads the
					// new state for the icon.
					if(preferences.getBoolean("isMetronomeActive", true))
					{
						metronomeItem.setIcon(getResources().getDrawable(R.drawable.ic_action_metronome));
						metronomeState=getString(R.string.on);
						
					}else
					{
						metronomeItem.setIcon(getResources().getDrawable(R.drawable.ic_action_dis_metronome));
						metronomeState=getString(R.string.off);
					}
				}
			}
			return true;
	}

	@Override
	protected void yesScreen() 
	{
		// The count is advanced before the target intent is requested.
		chestCompressionsBehavior.incrementCompressionsTimeWhenStartingSetsOfCompretionsAndBreaths();
		Intent tmpIntent=chestCompressionsBehavior.yesButtonAction(this);
		startActivity(tmpIntent);
	}

	@Override
	protected void noScreen()
	{
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) 
	{
	    if (event.getAction() == MotionEvent.ACTION_DOWN) 
	    {
	    	// A touch restarts the video only when it has stopped, and the down event is consumed
	    	// either way.
	    	if (!video.isPlaying()) 
            {
                video.start();   
            }
	       return true;
	    }    
	    // Moves and releases are left unconsumed.
	    return false;
	}
	@Override
	protected void setBottomTextToSpeech() 
	{
		buttonTextToSpeech=getString(R.string.thirtyBottomSentense);
	}

	public static void setCompressionsTime(int compressionsTime) 
	{
		ThirtyChestCompressions.compressionsTime = compressionsTime;
	}

	public static int getCompressionsTime() 
	{
		return compressionsTime;
	}
	private void runMetronome(long delayTime)
	{
		// One pool serves the screen until onDestroy releases it, so the click is loaded once.
		if (sp == null)
		{
			// At most one stream plays at a time, on the music stream; the final 0 is the
			// source-quality argument.
			sp= new SoundPool(1,AudioManager.STREAM_MUSIC,0);
			metronomeSoundId = sp.load(this,
					R.raw.metronome,1);
		}
		 // Removing first means repeated calls leave a single pending first beat.
		 handler.removeCallbacks(mUpdateTimeTask);
         handler.postDelayed(mUpdateTimeTask, delayTime);
	}
	 /**
	  * Each beat spends 100 ms dark and then 308 ms white, about 408 ms per cycle, or roughly 147
	  * beats a minute before the time spent running the tasks.
	  */
	 private Runnable mUpdateTimeTask = new Runnable() 
	 {  
	        public void run()
	        {
	         
	            if(shouldDisplayMetronome)
	        	{
	        		changeBackground();
	        	}
	            if(shouldPlayMetronomeSound)
	        	{
	        		playSound();
	        	}
	         
	            handler.removeCallbacks(mUpdateTimeTask);
	            handler.postDelayed(changeBackColor, 100);
	        }
	 };
	 
	 
	        protected void changeBackground() 
	        {
	        	// Text colours are changed through the UI thread.
	        	runOnUiThread(new Runnable()
		        {
		        	 public void run() { screenName.setTextColor(Color.BLACK);
		        	 question.setTextColor(Color.BLACK);
		        	}
		        });
	        }
	 
	 
	    @Override
		public boolean onCreateOptionsMenu(Menu menu) {
			super.onCreateOptionsMenu(menu);
			if (StaticSettings.isHoneYCombVersionOrUp())
			{
				setMetronomeIconToDisplayAtTheActionBar(menu);
			}
				return true;
		}
	    private Runnable changeBackColor=new Runnable()
	    {
	    	public void run() 
	    	{
	    		runOnUiThread(new Runnable()
		        {
		        	 public void run() {setTextsColorToWhite();}
		        });
	    		handler.removeCallbacks(changeBackColor);
	            // Posting back to mUpdateTimeTask closes the loop that only removeCallbacks
	            // breaks.
	            handler.postDelayed(mUpdateTimeTask, 308);
	    	}
	    	
	    };

	private void setTextsColorToWhite()
	{
		screenName.setTextColor(Color.WHITE);
  	  	question.setTextColor(Color.WHITE);
	}
	protected void playSound()
	{
		// Plays at full left and right volume, priority 0, with no loop and at normal rate.
		sp.play(metronomeSoundId, 1,1,0,0,1);
		
	}

	
	
	 
	    @SuppressLint({ "NewApi", "InlinedApi" })
		private void setMetronomeIconToDisplayAtTheActionBar(Menu menu)
	    {
	    	// The item reuses the button's id, R.id.metronome, and sits at order 3 in the menu.
	    	metronomeItem = menu.add(Menu.NONE, R.id.metronome,3, R.string.metronome);
	 		metronomeItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
	 		metronomeItem.setOnMenuItemClickListener(this);
	 		// This generic icon is replaced at once by the on or off action icon.
	 		metronomeItem.setIcon(R.drawable.metronome);
	 		if(preferences.getBoolean("isMetronomeActive", true))
			{
	 			metronomeItem.setIcon(getResources().getDrawable(R.drawable.ic_action_metronome));
			}
	 		else
			{
				metronomeItem.setIcon(getResources().getDrawable(R.drawable.ic_action_dis_metronome));
			}
	    }
}

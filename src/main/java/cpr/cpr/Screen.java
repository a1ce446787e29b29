/*
 * Abstract activity behind each CPR step screen. It inflates a shared layout with a title, three
 * emphasis lines, a question, a looping video and Yes/No/Secretions buttons, and leaves yesScreen
 * and noScreen to subclasses. Subclasses fill in the texts, video path and schema image in
 * onStart, which runs before onResume starts the video from that path. Clicks pass through
 * SpeechText first, then go to the step buttons or to the schema, restart and call image buttons.
 * From Honeycomb on, those image buttons are hidden and the schema and speaker appear as action
 * bar items, and the video is resized by orientation only when the settings allow rotation.
 */
package cpr.cpr;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import cpr.cpr.ButtonColors.WhiteSpeekButtons;
import cpr.cpr.helper.Helper;

import java.util.ArrayList;

public abstract class Screen extends SpeechText implements View.OnClickListener{
		protected Configuration screenConfig;
		protected LinearLayout mainLayout;
		protected LinearLayout fullScreenLayout;
		/**
		 * Shared across orientation changes: setScreenOrientation rewrites its width and height
		 * and applies it to the video again.
		 */
		protected LinearLayout.LayoutParams layoutParams= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);	
		protected TextView screenName;
		protected TextView emphasis1;
		protected TextView emphasis2;
		protected TextView emphasis3;
		protected TextView question;
		protected int screenHeight;
		/**
		 * Static, so one value is shared by all screens; it is read from the application settings
		 * in onCreate and used as the video height in landscape.
		 */
		static float screenWidth;
		/**
		 * Set by subclasses in onStart and read by showMovie during onResume, so it is in place
		 * before the video starts.
		 */
		protected Uri path;
		protected final static int REQUEST_CODE = 1;
		protected final static int NOTIFICATION_ID=2;
		/**
		 * Drawable id passed to DisplaySchema under the key "image"; it stays zero until a
		 * subclass sets it.
		 */
		protected int schemaPhotoId=0;
		protected VideoView video = null;
		protected int videoPosition=0;
		protected Button yesButton = null;
		protected Button noButton = null;
		protected Button SecretionsButton = null;
		protected ImageButton schemaButton=null;
		protected ImageButton metronomeButton=null;
		protected ImageButton callButton=null;
		protected ImageButton restartButton= null;
		protected StringBuffer textToTalk = new StringBuffer();
		private MenuItem schemaItem;
		private Animation screenGoingInToLeft;
		private StaticSettings appSetting;

		
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen);
		video = (VideoView) findViewById(R.id.videoView1);
		// The application object must be a StaticSettings; it is read here, before
		// assigningAllVariables, which needs it to decide whether the call button is shown.
		appSetting = (StaticSettings) getApplicationContext();
		screenWidth=appSetting.getScreenWidth();
		// Without rotation support the screen is locked to portrait, and setScreenOrientation then
		// leaves the video layout alone.
		if(!appSetting.getScreenSize().isScreenRotate()){
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		// Loaded once and reused by every schema transition; changeScreenToSchema replaces its
		// listener each time.
		screenGoingInToLeft=AnimationUtils.loadAnimation(this, R.anim.move_screen_in__to_left);
		assigningAllVariables();
	}
	



	/* hides the screen, slides it out and opens the schema once the animation ends */
	private void changeScreenToSchema(){

		// Any earlier animation is cleared so the slide starts fresh; the layouts stay hidden
		// until onStart shows them again on return from the schema.
		fullScreenLayout.clearAnimation();
		fullScreenLayout.setVisibility(View.GONE);
		mainLayout.setVisibility(View.GONE);
		fullScreenLayout.startAnimation(screenGoingInToLeft);
		
		// The schema activity opens only when the slide finishes, with request code 0.
		screenGoingInToLeft.setAnimationListener(new Animation.AnimationListener(){

			@Override
			public void onAnimationEnd(Animation animation) {
				Intent displaySchema = new Intent(Screen.this, DisplaySchema.class);
				Bundle bundle = new Bundle();
				bundle.putInt("image", schemaPhotoId );
				displaySchema.putExtras(bundle);
				Screen.this.startActivityForResult(displaySchema, 0);
			}


			@Override
			public void onAnimationRepeat(Animation animation) {}

			@Override
			public void onAnimationStart(Animation animation) {}
		});
		Helper.showToast(this, getString(R.string.get_back));
	}

	@Override
	public void onClick(View view) {
		// SpeechText handles the speaker button first.
		super.onClick(view);
		// Dispatch relies on the cast: a view that is not a Button throws ClassCastException and
		// is handled in the catch block as an ImageButton.
		try{
			Button  myButton = (Button) view;
			if (myButton.getId() == R.id.Button01) { 
				yesScreen();
			}else if (myButton.getId() ==  R.id.Button02){
				noScreen();
			}else if (myButton.getId() ==  R.id.Button03){
				secretionScreen();
			}
		}catch (Exception e){
			ImageButton myButton = (ImageButton) view;
			if (myButton.getId() == R.id.schemaImage){
				changeScreenToSchema();
			}else if (myButton.getId() == R.id.restart){
				restartApplication();
			}else if (myButton.getId()==R.id.CallButton){
				makeTheCall();
			}
		}
	}

	abstract protected void yesScreen();
	abstract protected void noScreen();

	@Override
	protected void onStart() {
		super.onStart();
		setScreenOrientation();
		// Restores the layouts that changeScreenToSchema hid, once the user comes back.
		fullScreenLayout.setVisibility(View.VISIBLE);
		mainLayout.setVisibility(View.VISIBLE);
	}



	@Override
	public void onDestroy() {
		super.onDestroy();
		// Runs after SpeechText has shut down speech; the view references are released, and the
		// code that starts the video looks it up again if it is null.
		assigningAllVariablesToNull();
	}

	protected void secretionScreen(){
		Intent Secrations = new Intent(this, Secretions.class);
		startActivity(Secrations);
	}

	protected void showMovie(){
		// Called from onResume, so each return to the screen reloads and restarts the video.
		video.setVideoURI(path);
		video.requestFocus();
		// The background step does nothing; onPostExecute then starts the video on the UI thread.
		new LongOperation().execute("");
		// On completion the video is started again, so it plays in a loop.
		video.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer mp) {
				new LongOperation().execute("");
				if(video==null){
					video = (VideoView) findViewById(R.id.videoView1);
				}
				video.start();
			}
		});
	}

	/**
	 * Empty background task, used only so that video.start() runs later on the UI thread in
	 * onPostExecute.
	 */
	private class LongOperation extends AsyncTask<String, Void, String> {

		@Override
		protected String doInBackground(String... params) {
			return null;
		}
		@Override
		protected void onPostExecute(String result) {
			if(video==null){
				video = (VideoView) findViewById(R.id.videoView1);
			}
			video.start();

		}
		@Override
		protected void onPreExecute() {}


	}

	@Override
	protected void onResume() {
		super.onResume();
		showMovie();
		displayNotification("Real Time CPR Guide");
		// speakerImageButton was bound in SpeechText.onStart, which runs before onResume, so it is
		// set by now.
		removeIconsIfHasActionBar();
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// SpeechText adds the speaker item first; returning true lets the menu show.
		super.onCreateOptionsMenu(menu);
		if(StaticSettings.isHoneYCombVersionOrUp()){
			setSchemaIconToDisplayAtTheActionBar(menu);
		}
		return true;		
	}


	/**
	 * Requires setContentView and appSetting to be set first, as onCreate does.
	 */
	private void assigningAllVariables() {
		screenName = (TextView) findViewById(R.id.Text001);			
		emphasis1 = (TextView) findViewById(R.id.Text002);
		emphasis2 = (TextView) findViewById(R.id.Text003);
		emphasis3 = (TextView) findViewById(R.id.Text004);
		question = (TextView) findViewById(R.id.Text005);
		video = (VideoView) findViewById(R.id.videoView1);	
		mainLayout = (LinearLayout) findViewById(R.id.videoLinearLayout);	
		fullScreenLayout=(LinearLayout) findViewById(R.id.FullScreenLayout);
		schemaButton=(ImageButton)findViewById(R.id.schemaImage);
		metronomeButton=(ImageButton)findViewById(R.id.metronome);
		metronomeButton.setVisibility(View.GONE);
		callButton= (ImageButton)findViewById(R.id.CallButton);
		// The call button stays visible only when the settings report the phone as supported and
		// to be shown.
		if(!appSetting.isPhoneSupportedAndNeedToBeDisplayed(this)){//the user need to set that he want to see the image
			callButton.setVisibility(View.GONE);
		}
		restartButton = (ImageButton)findViewById(R.id.restart);
		yesButton = (Button) findViewById(R.id.Button01);
		noButton = (Button) findViewById(R.id.Button02);
		// Puts the cancel icon on the right of the No button; Secretions clears it again.
		noButton.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.drawable.cancel), null);	
		SecretionsButton = (Button) findViewById(R.id.Button03);		
		yesButton.setOnClickListener(this);
		noButton.setOnClickListener(this);
		SecretionsButton.setOnClickListener(this);
		schemaButton.setOnClickListener(this);
		restartButton.setOnClickListener(this);
		callButton.setOnClickListener(this);
	}



	private void removeIconsIfHasActionBar(){
		// From Honeycomb on, these actions move to the action bar, so the on-screen image buttons
		// are hidden.
		if(StaticSettings.isHoneYCombVersionOrUp()){
			metronomeButton.setVisibility(View.GONE);
			callButton.setVisibility(View.GONE);
			restartButton.setVisibility(View.GONE);
			schemaButton.setVisibility(View.GONE);
			speakerImageButton.setVisibility(View.GONE);
		}
	}

	private void assigningAllVariablesToNull(){
		video = null;
		yesButton = null;
		noButton = null;
		SecretionsButton = null;
		screenName = null;
		emphasis1 = null;
		emphasis2 = null;
		emphasis3 = null;
		question = null;
		path  = null;
		mainLayout = null;	
		fullScreenLayout = null;
		schemaButton = null;
		metronomeButton = null;		
	}



	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);		
		setScreenOrientation();

	}

	/**
	 * Acts only when rotation is allowed. In portrait the title is shown and the video height is a
	 * third of the display height, so 1920 pixels gives 640. In landscape the title is hidden, the
	 * width fills the parent and the height is screenWidth truncated to an int.
	 */
	private void setScreenOrientation() {
		if(appSetting.getScreenSize().isScreenRotate()){
			layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
			if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
				// Any exception from the title view is ignored.
				try{
					screenName.setVisibility(View.VISIBLE);
				}catch (Exception e){	 }
				DisplayMetrics metrics = new DisplayMetrics();
				getWindowManager().getDefaultDisplay().getMetrics(metrics);
				screenHeight = metrics.heightPixels;
				layoutParams.height = (screenHeight/3);
 


			}else{				
				try{
					screenName.setVisibility(View.GONE);
				}catch (Exception e){	 }
				layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
				layoutParams.height=(int) screenWidth;
			}
			// Looks the video up again if the field was nulled.
			if(video==null){
				video = (VideoView) findViewById(R.id.videoView1);
			}
			video.setLayoutParams(layoutParams);
		}	
	}



	@Override
	protected void setHeaderTextToSpeech() {
		// speakOut calls this each round, so it speaks the title as currently displayed.
		headerTextToSpeech=screenName.getText().toString();

	}

	@Override
	protected void setExplanationsTextToSpeech() {
		// Three entries in display order; speakOut reads them with a one-second pause after each.
		explanationsTextToSpeech = new ArrayList<String>();
		explanationsTextToSpeech.add(emphasis1.getText().toString());
		explanationsTextToSpeech.add(emphasis2.getText().toString());
		explanationsTextToSpeech.add(emphasis3.getText().toString());

	}

	
	@Override
	protected void setButtonColor() {
		// Called from SpeechText.onCreate before any view is bound; it only creates the color
		// helper.
		buttonColor= new WhiteSpeekButtons();
		
	}


	@Override
	public boolean onMenuItemClick(MenuItem item) {
		super.onMenuItemClick(item);
		// SpeechText handles the speaker item first; the schema item opens the schema.
		if(item==schemaItem && StaticSettings.isHoneYCombVersionOrUp() ){
			changeScreenToSchema();
		}
		return true;
	}
	@SuppressLint({ "NewApi", "InlinedApi" })
	@SuppressWarnings("deprecation")
	private void setSchemaIconToDisplayAtTheActionBar(Menu menu) {	
		schemaItem= menu.add(Menu.NONE, R.id.schemaImage, 2, R.string.schema_not_to_translate);
		// Order 2 puts the schema item after the speaker item, which has order 1.
		schemaItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		// Reuses the schema image button's id; clicks come back to onMenuItemClick.
		schemaItem.setOnMenuItemClickListener(this);
		schemaItem.setIcon(R.drawable.ic_action_flow_small);

	}

}

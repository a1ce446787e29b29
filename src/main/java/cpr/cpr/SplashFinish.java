/*
 * Shows a closing screen whose behavior depends on the string extra "closeActivityWithTimer". With
 * "true" it offers share and rate buttons and runs a five-second countdown; with any other value,
 * or with no extras, it closes at once. The timer end, a share and a rate all lead into
 * moveApplicationBack. That method cancels the countdown when one was started, runs the close
 * command, sends the task to the back and finishes.
 */
package cpr.cpr;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;

import cpr.cpr.commands.CloseApplicationCommand;
import cpr.cpr.helper.Helper;

public class SplashFinish extends Activity implements View.OnClickListener {
	private Button shareButton;
	private Button rateButton;

	private static final int SPLASH_DURATION = 5000;
	/**
	 * Created only in timer mode, so moveApplicationBack checks the flag before cancelling it.
	 */
	private WaitFiveSeconds counter;
	/**
	 * Seconds left, shown by the back-press toast; each countdown tick lowers it by one.
	 */
	private short secondCounter = 5;

	//When "true" the screen shows the share and rate buttons and closes the application after the timer ends.
    private String needToCloseActivityWithTimer = "false";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_finish);
		//We get the data from the previous activity.
		
        Bundle extra = getIntent().getExtras();
        // Must run before the branch below, which reads the flag this sets.
        setClosingActivityFlag(extra);

        if (needToCloseActivityWithTimer.equals("true")) {
			shareButton = (Button) findViewById(R.id.shareButton);
			rateButton = (Button) findViewById(R.id.rateButton);
			shareButton.setOnClickListener(this);
			rateButton.setOnClickListener(this);
			//Set screen orientation to vertical.
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			// Five seconds in one-second ticks; onFinish closes the application.
			counter = new WaitFiveSeconds(SPLASH_DURATION, 1000);
			counter.start();
		} else {
			closeActivityWhenTimerEnds();
			
			finish();
		}
    }

    private void setClosingActivityFlag(Bundle extra) {
    	   // Null extras make getString throw, and the catch turns that into "false". A missing
    	   // key returns null and is also mapped to "false", so the field is never null
    	   // afterwards.
    	   try {
               needToCloseActivityWithTimer = extra.getString("closeActivityWithTimer");
               
               if (needToCloseActivityWithTimer == null)
               {
            	   needToCloseActivityWithTimer = "false";
               }
           } catch (Exception ex) {
        	   needToCloseActivityWithTimer = "false";
           }
	}

	public class WaitFiveSeconds extends CountDownTimer {

        public WaitFiveSeconds(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            closeActivityWhenTimerEnds();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            secondCounter--;
        }
    }

    @Override
    public void onBackPressed() {
        // Back press does not call super, so the screen cannot be left with back; it only reports
        // the remaining seconds.
        Helper.showToast(this, getString(R.string.please_wait_) + secondCounter
                + getString(R.string._seconds));
    }

	@Override
	public void onClick(View v) {
		int clickedButton = v.getId();
		if (clickedButton == shareButton.getId()) {
			runShare();
		} else if (clickedButton == rateButton.getId()) {
			runRate();
		}
	}

	private void runRate() {
		Intent intent = new Intent(Intent.ACTION_VIEW);

		// NO_HISTORY keeps the opened store page out of the back stack once the user leaves it.
		// NEW_TASK opens it in its own task, since this task is sent to the back right after.
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setData(Uri
				.parse("https://play.google.com/store/apps/details?id=cpr.cpr&hl=en"));
		startActivity(intent);

		moveApplicationBack();
	}

	private void runShare() {
		Intent sendIntent = new Intent();
		sendIntent.setAction(Intent.ACTION_SEND);
		sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		sendIntent.putExtra(
				Intent.EXTRA_TEXT,
				getResources().getString(R.string.share_app_sentence)
						+ " https://play.google.com/store/apps/details?id=cpr.cpr&hl=en");
		sendIntent.setType("text/plain");
		startActivity(sendIntent);

		moveApplicationBack();
	}

    public void closeActivityWhenTimerEnds() {
    	moveApplicationBack();
    }

	private void moveApplicationBack() {
		if (needToCloseActivityWithTimer.equals("true"))
		{
			counter.cancel();
		}
		CloseApplicationCommand command = new CloseApplicationCommand(this);
		command.setCloseApplication();
		moveTaskToBack(true);
		finish();
	}
}

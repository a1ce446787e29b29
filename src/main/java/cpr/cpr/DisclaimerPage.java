/*
 * First-use gate for the application. The approve button stays disabled until the check box is
 * ticked. Approving stores a preference flag, opens Main and finishes this page. Back shows a quit
 * dialog whose quit button opens SplashFinish and ends this activity.
 */
package cpr.cpr;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

/**
 * Displays disclaimer page.
 *
 */
public class DisclaimerPage extends Activity implements View.OnClickListener, DialogInterface.OnClickListener {

	/**
	 * DialogInterface.BUTTON_POSITIVE is -1, so this value matches the quit button, which
	 * exitOptionsDialog registers as the positive button.
	 */
	private static final int QUIT = -1;
	TextView textView = null;
	Button approveButton = null;
	CheckBox approveCheckBox = null;
	/**
	 * The field initializer runs at construction, so this holds the activity itself and is used as
	 * the Intent context in onClick.
	 */
	public Activity currentActivity = DisclaimerPage.this;	
	
	/** Holds preferences values. */
	private SharedPreferences preferences;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.disclaimer_page);
		
		preferences = PreferenceManager.getDefaultSharedPreferences(this);

	}
	
	/**
	 * Views are looked up and listeners bound on every start. The approve button is disabled each
	 * time, and only a checked-state change of the box enables it again.
	 */
	protected void onStart() {
		super.onStart();
		textView = (TextView) this.findViewById(R.id.disclamerText);
		approveCheckBox = (CheckBox) this.findViewById(R.id.disclamer_checkBox);
		approveButton = (Button) this.findViewById(R.id.disclamer_approve);
		
		// The cast only succeeds if the manifest's Application class is StaticSettings. The same
		// computed text size is applied to both the check box and the button.
		StaticSettings appSetting = ((StaticSettings)getApplicationContext());
		approveCheckBox.setTextSize((appSetting.getScreenSize().getTextSizeAccordingToScreenSize()));
		approveButton.setTextSize((appSetting.getScreenSize().getTextSizeAccordingToScreenSize()));
		
		approveButton.setEnabled(false);
		
		approveCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Mirrors the box state, so unticking it turns the button off again.
				approveButton.setEnabled(approveCheckBox.isChecked());
			}
		});
		
		approveButton.setOnClickListener(this);
	}

	public void onClick(View v) {
		// The flag is written synchronously with commit before Main starts. finish then removes
		// this page from the back stack.
		preferences.edit().putBoolean("disclaimerPageApprovedV1", true).commit();	
		Intent startMainScreen = new Intent(currentActivity, Main.class);
		startActivity(startMainScreen);	
		finish();
	}
	
	@Override
	public void onBackPressed(){
		exitOptionsDialog();
	}
	
	/**
	 * On press back button event show dialog if you want to exit application ot not.<br>
	 */
	protected void exitOptionsDialog() {
		new AlertDialog.Builder(this).setTitle(getString(R.string.sureQuit))
				.setNegativeButton(getString(R.string.stay), this)
				.setPositiveButton(getString(R.string.quit), this).show();	
	}

	/**
	 * Listen to quit decision.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The stay button is the negative button, so it gives a different value and falls through.
		// The dialog closes and the page stays open.
		if (which == QUIT) {
			Intent  splashFinish = new Intent(this, SplashFinish.class);
			startActivity(splashFinish);	
			finish();
		}
	}
}

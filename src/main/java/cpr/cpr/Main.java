package cpr.cpr;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import cpr.cpr.ButtonColors.BlackSpeekButtons;
import cpr.cpr.commands.CloseApplicationCommand;

import java.util.ArrayList;

/**
 * CPR type selection screen. The first application screen that the user see.
 * All the selection of the CPR types performed in this screen, including choice to continue to standard CPR.  
 * Select CPR type to perform.
 * 
 */
public class Main extends SpeechText implements View.OnClickListener {

	/**
	 * Holds the label of the last chosen cause button. It is reset to empty on every onStart.
	 */
	public static String cprType = new String();

	private Button chokingButton = null;
	private Button sicknessButton = null;
	private Button electricButton = null;
	private Button drowningButton = null;
	private Button smokeButton = null;
	private Button poisoningButton = null;
	private Button heartAttackButton = null;
	private Button otherButton = null;

	/**
	 * After onCreate(Bundle) — where you had your UI set up — the system will
	 * invoke onStart(). and onResume().
	 **/
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// RGBA_8888 gives the window 32-bit colour.
		getWindow().setFormat(PixelFormat.RGBA_8888);
		setContentView(R.layout.main);
		className = Main.class;
	}

	/**
	 * Called when the activity is becoming visible to the user. <br>
	 * Will be followed by onResume() if the activity invoked comes to the
	 * foreground, or onStop() if it becomes hidden.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		assignAllButtons();
		// Resets the ThirtyChestCompressions value to 0 whenever this screen starts. BreathingTest
		// sets 1 and KeepAirWay sets -1.
		ThirtyChestCompressions.setCompressionsTime(0);
		cprType = new String();
		// Must follow assignAllButtons, because onStop nulls the button fields and they have to be
		// found again first.
		assignAllButtonsListeners();
	}

	/**
	 * Listens to button 'click' events and act accordingly.
	 */
	@Override
	public void onClick(View view) {
		super.onClick(view);
		try {
			Button myButton = (Button) view;
			// Button08 (otherButton) leads to NotCpr. Every other button stores its label as
			// cprType and opens Preparations.
			if (myButton.getId() == R.id.Button08) {
				Intent notCpr = new Intent(Main.this, NotCpr.class);
				startActivity(notCpr);
			} else {
				// The cast assumes getText returns a String. Any other CharSequence throws, and
				// the catch then leaves cprType unchanged and opens no screen.
				cprType = (String) myButton.getText();
				Intent preparations = new Intent(Main.this, Preparations.class);
				startActivity(preparations);
			}
		} catch (Exception e) {}
	}

	/**
	 * Called when the activity will start interacting with the user. At this
	 * point your activity is at the top of the activity stack, with user input
	 * going to it.<br>
	 * Always followed by onPause().
	 */
	@Override
	protected void onResume() {
		super.onResume();
		displayNotification("Real Time CPR Guide");
	}

	/**
	 * Called when the system is about to start resuming a previous activity.
	 * This is typically used to commit unsaved changes to persistent data, stop
	 * animations and other things that may be consuming CPU, and so on. It
	 * should ideally compute very quickly, because the next activity will not
	 * be resumed until it returns.
	 */
	@Override
	protected void onPause() {
		// Stops speech so it does not carry on over the next screen.
		textToSpeech.stop();
		super.onPause();
	}

	/**
	 * Called when the activity is no longer visible to the user, because
	 * another activity has been resumed and is covering this one. This may
	 * happen because one activity is being started, or another one is being
	 * resumed.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		assignAllButtonsToNull();
	}
	
	/**
	 * Results the back button to same as press menu back button
	 */
	@Override
	public void onBackPressed() {
    	// Back on this first screen runs CloseApplicationCommand instead of only finishing this
    	// activity.
    	new CloseApplicationCommand(this).runCommand();
	}

	/**
	 * Helper method which assigns all needed buttons.
	 */
	private void assignAllButtons() {
		chokingButton = (Button) this.findViewById(R.id.Button01);
		sicknessButton = (Button) this.findViewById(R.id.Button02);
		electricButton = (Button) this.findViewById(R.id.Button03);
		drowningButton = (Button) this.findViewById(R.id.Button04);
		smokeButton = (Button) this.findViewById(R.id.Button05);
		poisoningButton = (Button) this.findViewById(R.id.Button06);
		heartAttackButton = (Button) this.findViewById(R.id.Button07);
		otherButton = (Button) this.findViewById(R.id.Button08);
	}

	/**
	 * Helper method which assigns listeners to the assigned buttons.
	 */
	private void assignAllButtonsListeners() {
		chokingButton.setOnClickListener(this);
		sicknessButton.setOnClickListener(this);
		electricButton.setOnClickListener(this);
		drowningButton.setOnClickListener(this);
		smokeButton.setOnClickListener(this);
		poisoningButton.setOnClickListener(this);
		heartAttackButton.setOnClickListener(this);
		otherButton.setOnClickListener(this);
	}

	/**
	 * Helper method which releases all the buttons.
	 */
	private void assignAllButtonsToNull() {
		chokingButton = null;
		sicknessButton = null;
		electricButton = null;
		drowningButton = null;
		smokeButton = null;
		poisoningButton = null;
		heartAttackButton = null;
		otherButton = null;
	}

	@Override
	protected void setHeaderTextToSpeech() {
		headerTextToSpeech = getString(R.string.reason);
	}

	@Override
	protected void setExplanationsTextToSpeech() {
		// Builds a new list on each call, with heartAttackButton first and otherButton left out.
		// It needs the buttons assigned, so it fails between onStop and the next onStart.
		explanationsTextToSpeech = new ArrayList<String>();
		explanationsTextToSpeech.add(heartAttackButton.getText().toString());
		explanationsTextToSpeech.add(chokingButton.getText().toString());
		explanationsTextToSpeech.add(sicknessButton.getText().toString());
		explanationsTextToSpeech.add(electricButton.getText().toString());
		explanationsTextToSpeech.add(drowningButton.getText().toString());
		explanationsTextToSpeech.add(smokeButton.getText().toString());
		explanationsTextToSpeech.add(poisoningButton.getText().toString());
	}

	@Override
	protected void setBottomTextToSpeech() {
		buttonTextToSpeech = getString(R.string.firstScreenBottomSentence);
	}

	@Override
	protected void setButtonColor() {
		buttonColor =  new BlackSpeekButtons();
	}
}

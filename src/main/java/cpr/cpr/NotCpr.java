/*
 * Screen for cases where CPR should not be done. It shows the not_cpr layout, and its single
 * button opens the preparations screen. Through the SpeechText hooks it supplies a header, six
 * case explanations, a bottom sentence and white button colors.
 */
package cpr.cpr;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import cpr.cpr.ButtonColors.WhiteSpeekButtons;

import java.util.ArrayList;

public class NotCpr extends  SpeechText implements View.OnClickListener {


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.not_cpr);
		Button button = (Button) findViewById(R.id.Button09);
		button.setOnClickListener(this);      
		// Set after the listener is attached and before the activity starts.
		className = NotCpr.class;
	}
	public void onClick(View v) {
		// The base class handles every click first; this screen then only reacts to Button09.
		super.onClick(v);
		// A non-Button view makes the cast throw. The empty catch also swallows any failure from
		// startActivity.
		try{
			Button myButton = (Button) v;
			if (myButton.getId() == R.id.Button09) {
				Intent preparations = new Intent(this, Preparations.class);
				startActivity(preparations);
			}
		}
		catch (Exception e) {
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		displayNotification("Real Time CPR Guide");
	}
	@Override
	protected void setHeaderTextToSpeech() {
		headerTextToSpeech = getString(R.string.dotnDoCpr);

	}
	@Override
	protected void setExplanationsTextToSpeech() {
		// A new list is created on each call, so repeated calls replace the explanations instead
		// of adding to them. The order of the adds is the order in which they are stored.
		explanationsTextToSpeech = new ArrayList<String>();
		explanationsTextToSpeech.add(getString(R.string.accident));
		explanationsTextToSpeech.add(getString(R.string.stabbing));
		explanationsTextToSpeech.add(getString(R.string.downfall));
		explanationsTextToSpeech.add(getString(R.string.shootout));
		explanationsTextToSpeech.add(getString(R.string.shockwave));
		explanationsTextToSpeech.add(getString(R.string.spinal));
	}
	@Override
	protected void setBottomTextToSpeech() {
		buttonTextToSpeech = getString(R.string.notCprBottomSentence);

	}
	@Override
	protected void setButtonColor() {
		buttonColor = new WhiteSpeekButtons();
	}

}

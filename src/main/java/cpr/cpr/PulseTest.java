/*
 * Pulse-check step on the Screen template. onStart sets the texts, className, the pulse_test raw
 * resource path and the schema drawable. Yes leads to OneToSixBreath. No opens
 * ThirtyChestCompressions without setting a compression time first, unlike OpenAirWay.
 */
package cpr.cpr;

import android.content.Intent;
import android.net.Uri;

public class PulseTest extends Screen {

	protected void onStart() {
		super.onStart();

		screenName.setText(getString(R.string.pulseTestHeader));
		emphasis1.setText(getString(R.string.pulseTestEmphasis1));
		emphasis2.setText(getString(R.string.pulseTestEmphasis2));
		emphasis3.setText(getString(R.string.pulseTestEmphasis3));
		question.setText(getString(R.string.pulseTestQuestion));
		className=PulseTest.class;
		path=Uri.parse("android.resource://" + getPackageName()+ "/" + R.raw.pulse_test);
		// Same value that setBottomTextToSpeech assigns; it is written again on every start.
		buttonTextToSpeech = getString(R.string.pulseTestBottomSentense);
		schemaPhotoId = R.drawable.pulse_test_schema;

	}

	@Override
	protected void yesScreen() {
		Intent oneToSix = new Intent(this, OneToSixBreath.class);
		startActivity(oneToSix);	

	}
	@Override
	protected void noScreen() {
		// The compression screen keeps whatever static time it already holds, since none is set
		// here.
		Intent thirtyChest = new Intent(this, ThirtyChestCompressions.class);
		startActivity(thirtyChest);		
	}
	@Override
	protected void setBottomTextToSpeech() {	
		buttonTextToSpeech = getString(R.string.pulseTestBottomSentense);

	}

}

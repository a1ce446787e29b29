/*
 * Breathing test step built on Screen. onStart fills the header, emphasis lines, question, video
 * path and class name. A yes answer opens KeepAirWay and a no answer opens TwoBreath.
 */
package cpr.cpr;

import android.content.Intent;
import android.net.Uri;

public class BreathingTest extends Screen{
	
	@Override
	protected void onStart() {
		super.onStart();		
		screenName.setText(getString(R.string.breatingTestHeader));
		emphasis1.setText(getString(R.string.AWemphasis1));
		emphasis2.setText(getString(R.string.breathingTestEmpasis2));
		emphasis3.setText(getString(R.string.breathingTestEmphasis3));
		question.setText(getString(R.string.braethingTestQuestion));
		// Sets the shared static on ThirtyChestCompressions to 1 before the user answers.
		// KeepAirWay sets it to -1 and Main resets it to 0 on every start.
		ThirtyChestCompressions.setCompressionsTime(1);
		path = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.brathing_test);
		className = BreathingTest.class;		
	}

	@Override
	protected void yesScreen() {
		Intent keepAw = new Intent(BreathingTest.this, KeepAirWay.class);
		startActivity(keepAw);		
	}

	@Override
	protected void noScreen() {
		Intent twoBreath = new Intent(BreathingTest.this, TwoBreath.class);
		startActivity(twoBreath);
	}
	
	@Override
	protected void setBottomTextToSpeech() {
		// Sentence given to text-to-speech for the bottom of this screen.
		buttonTextToSpeech = getString(R.string.breathingTestBottomSentense);
	}
}

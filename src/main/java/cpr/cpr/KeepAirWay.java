/*
 * Air-way step. onStart fills the texts, sets the video URI directly and disables the no button,
 * which leaves yes as the only way on. Yes sets the compressions value to -1 and opens PulseTest.
 */
package cpr.cpr;

import android.content.Intent;
import android.net.Uri;

public class KeepAirWay extends Screen{

	@Override
	protected void onStart() {
		super.onStart();		
			
		screenName.setText(getString(R.string.keepAWtHeader));
		emphasis1.setText(getString(R.string.AWemphasis1));
		emphasis2.setText(getString(R.string.keepAWEmphasis1));
		emphasis3.setText(getString(R.string.stayWoundedemphesis1));
		question.setText(getString(R.string.keepAWQuestion));
		// The no button's drawables are removed and it is disabled, which matches the empty
		// noScreen.
		noButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
		noButton.setEnabled(false);
		path = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.open_air_way);
		// Unlike the other steps shown, this one loads the video into the view here.
		video.setVideoURI(path);	
		className = KeepAirWay.class;
		schemaPhotoId = R.drawable.stay_with_victim_schema;
	}
	
	
	@Override
	protected void yesScreen() {
		// Overrides the value 1 that BreathingTest set before PulseTest opens.
		ThirtyChestCompressions.setCompressionsTime(-1);
		Intent pulseTest = new Intent(KeepAirWay.this, PulseTest.class);
		startActivity(pulseTest);
	}


	@Override
	protected void noScreen() {}

	@Override
	protected void setBottomTextToSpeech() {
		buttonTextToSpeech = getString(R.string.keepAWBottomSentence);
	}
}

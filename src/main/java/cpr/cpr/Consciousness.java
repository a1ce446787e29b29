/*
 * Consciousness test step. onStart sets the texts, the video path and the schema image, and it
 * also overrides the spoken header and bottom sentence. A yes answer opens KeepWounded and a no
 * answer opens PulseTest.
 */
package cpr.cpr;

import android.content.Intent;
import android.net.Uri;

public class Consciousness extends Screen {
	
	@Override
	protected void onStart() {
		super.onStart();
		screenName.setText(getString(R.string.consciousnessTest));
		emphasis1.setText(getString(R.string.consciousnessEmph1));
		emphasis2.setText(getString(R.string.consciousnessEmph2));
		// This step has only two emphasis lines, so the third is filled with the dummyLine string.
		emphasis3.setText(getString(R.string.dummyLine));
		question.setText(getString(R.string.alertQusetion));
		className = Consciousness.class;
		path = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.alert_movie);
		// Drawable id of the schema picture for this step; it is kept in the Screen field.
		schemaPhotoId = R.drawable.alertness_test_schema;
	}

	@Override
	protected void yesScreen() {
		Intent keepWounded = new Intent(Consciousness.this, KeepWounded.class);
		startActivity(keepWounded);		
	}

	@Override
	protected void noScreen() {
		Intent pulseTest = new Intent(Consciousness.this, PulseTest.class);
		startActivity(pulseTest);	
	}	
	
	@Override
	protected void setHeaderTextToSpeech(){
		headerTextToSpeech = getString(R.string.consciousnessTest);
	}

	@Override
	protected void setBottomTextToSpeech() {
		buttonTextToSpeech = getString(R.string.alertTestBottomSentense);
	}
}

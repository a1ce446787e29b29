/*
 * Wait-with-the-casualty step. onStart fills the texts, video path and schema image and disables
 * the no button. Yes, the only active answer, returns to the Consciousness test.
 */
package cpr.cpr;

import android.content.Intent;
import android.net.Uri;

public class KeepWounded extends Screen{

	@Override
	protected void onStart() {
		super.onStart();
		screenName.setText(getString(R.string.stayWithWounded));
		emphasis1.setText(getString(R.string.stayWoundedemphesis1));
		emphasis2.setText(getString(R.string.stayWoundedemphesis2));
		emphasis3.setText(getString(R.string.dummyLine));
		question.setText(getString(R.string.stayWithWoundedQuestion));
		// The no button is blanked and disabled, so noScreen stays empty.
		noButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
		noButton.setEnabled(false);
		path = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.wait_for_ambulance);
		className = KeepWounded.class;
		schemaPhotoId = R.drawable.stay_with_victim_schema;
	}
	
	@Override
	protected void yesScreen() {
		// Leads back to the consciousness test, so the user keeps checking while waiting.
		Intent consciousness = new Intent(KeepWounded.this, Consciousness.class);
		startActivity(consciousness);		
	}

	@Override
	protected void noScreen() {}

	@Override
	protected void setBottomTextToSpeech() {
		buttonTextToSpeech = getString(R.string.stayWithWoundedBottomSentence);
	}
}

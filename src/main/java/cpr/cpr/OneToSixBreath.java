/*
 * Breath-count step on the Screen template. onStart fills the header, the three emphasis lines and
 * the question, turns off the No button, and points path at the one_to_six raw resource. Only Yes
 * leads on, to KeepAirWay.
 */
package cpr.cpr;

import android.content.Intent;
import android.net.Uri;

public class OneToSixBreath extends Screen{


	protected void onStart() {
		super.onStart();
		screenName.setText(getString(R.string.oneToSixHeader));
		emphasis1.setText(getString(R.string.AWemphasis1));
		emphasis2.setText(getString(R.string.oneToSixEmphasis2));
		emphasis3.setText(getString(R.string.oneToSixEmphasis3));
		question.setText(getString(R.string.oneToSixQuestion));
		// Passing null for all four sides removes the button's icons, and setEnabled(false) stops
		// it taking clicks.
		noButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
		noButton.setEnabled(false);
		path = Uri.parse("android.resource://" + getPackageName()+ "/" + R.raw.one_to_six);
		className=OneToSixBreath.class;
		schemaPhotoId = R.drawable.breaths_schema;
	}

	@Override
	protected void yesScreen() {
		Intent keepAw = new Intent(this, KeepAirWay.class);
		startActivity(keepAw);
	}
	@Override
	protected void noScreen() {		
	}
	@Override
	protected void setBottomTextToSpeech() {
		buttonTextToSpeech = getString(R.string.oneToSixBottomSentense);
	}
}

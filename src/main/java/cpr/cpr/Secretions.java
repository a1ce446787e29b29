/*
 * Secretions step screen. In onStart it fills the shared Screen layout with its own texts, video
 * and schema image, disables its own Secretions button and the No button, and resets the
 * ThirtyChestCompressions time to 0. Yes opens the OpenAirWay screen; No does nothing, since the
 * button is disabled.
 */
package cpr.cpr;

import android.content.Intent;
import android.net.Uri;

public class Secretions extends Screen {

	@Override
	protected void yesScreen() {
		Intent openAirWay = new Intent(this, OpenAirWay.class);
		startActivity(openAirWay);
	}

	@Override
	protected void noScreen() {
	}


	@Override
	protected void onStart() {
		super.onStart();
		screenName.setText(getString(R.string.secrationsHeader));
		emphasis1.setText(getString(R.string.secrationsEmphasis1));
		emphasis2.setText(getString(R.string.secrationsEmphasis2));
		emphasis3.setText(getString(R.string.secrationsEmphasis3));
		question.setText(getString(R.string.secrationQuestion));
		SecretionsButton.setEnabled(false);
		noButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
		noButton.setEnabled(false);
		ThirtyChestCompressions.setCompressionsTime(0);
		path=Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.secrations);	
		className=Secretions.class;
		schemaPhotoId=R.drawable.secretions_schema;

	}
	@Override
	protected void setBottomTextToSpeech() {
		buttonTextToSpeech=getString(R.string.secrationBottomSentense);
		
	}





	
}

/*
 * Open-airway step on the Screen template. onStart sets the texts, disables SecretionsButton and
 * points path at the open_air_way raw resource. Yes opens Secretions. No sets a compression time
 * of 1 and then opens ThirtyChestCompressions.
 */
package cpr.cpr;

import android.content.Intent;
import android.net.Uri;

public class OpenAirWay extends Screen{

	protected void onStart() {
		super.onStart();
		screenName.setText(getString(R.string.AWscreen));
		emphasis1.setText(getString(R.string.AWempahsisOnlyOpenMouth));		
		emphasis2.setText(getString(R.string.AWemphasis3));
		emphasis3.setText(getString(R.string.AWemphasis2));
		question.setText(getString(R.string.AWquestion));
		SecretionsButton.setEnabled(false);	
		path=Uri.parse("android.resource://" + getPackageName()+ "/" + R.raw.open_air_way);
		className=OpenAirWay.class;
		schemaPhotoId = R.drawable.open_air_way_schema;
	}

	@Override
	protected void yesScreen() {
		Intent secretions = new Intent(this, Secretions.class);
		startActivity(secretions);		
	}
	@Override
	protected void noScreen() {
		// The static value is stored before startActivity, so it is already in place when the
		// compressions screen is created.
		ThirtyChestCompressions.setCompressionsTime(1);
		Intent thirtyChestCompressions = new Intent(this, ThirtyChestCompressions.class);
		startActivity(thirtyChestCompressions);		
	}
	@Override
	protected void setBottomTextToSpeech() {
		buttonTextToSpeech = getString(R.string.AWBottomSentense);
	}

}

/*
 * Guide screen for the speaker control: after the base onCreate it assigns four speaker guide
 * images to inherited fields, and onStart sets the explanation text.
 */
package cpr.cpr;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class SpeakerGuide  extends GuideTemplateScreen{
	ImageView explainEmphsisImageView;
	Button closeButton;
	TextView explainEmphsisTextView;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		imageId1=R.drawable.user_guide_speaker1;
		imageId2=R.drawable.user_guide_speaker2;
		imageId3=R.drawable.user_guide_speaker3;
		imageId4=R.drawable.user_guide_speaker4;
	}
	@Override
	protected void onStart() {
		super.onStart();
		explainTextView.setText(getString(R.string.speakerExplanation));


	}


}

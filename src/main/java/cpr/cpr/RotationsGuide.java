/*
 * Fills the inherited guide screen with rotate-button content: onCreate picks four pictures after
 * the template's own setup, and onStart sets the shared explanation text each time the screen
 * starts.
 */
package cpr.cpr;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * shows a set of images that explains how to use the rotate button
 */
public class RotationsGuide extends GuideTemplateScreen {

	Button closeButton;
	ImageView explainQaImageView;
	TextView explainQaTextView;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		imageId1 = R.drawable.user_guide_rotate_final_1;
		imageId2 = R.drawable.user_guide_rotate_final_2;
		// The third and fourth pictures repeat the first two.
		imageId3 = R.drawable.user_guide_rotate_final_1;
		imageId4 = R.drawable.user_guide_rotate_final_2;
		
	}

	@Override
	protected void onStart() {
		super.onStart();
		explainTextView.setText(getString(R.string.rotateExplanation));
	}

}

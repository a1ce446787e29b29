/*
 * Gives the guide template four drawables for the main screen's buttons and, on start, the
 * first-screen explanation sentence. Unlike the other guides shown, it sets className to the
 * template class rather than to this subclass.
 */
package cpr.cpr;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class MainScreenGuide extends GuideTemplateScreen{
	TextView explainEmphsisTextView;
	ImageView explainEmphsisImageView;
	Button closeButton ;


	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// These are set after super.onCreate returns, so they replace whatever the template
		// assigned there.
		imageId1=R.drawable.user_guide_button1;
		imageId2=R.drawable.user_guide_button2;
		imageId3=R.drawable.user_guide_button3;
		imageId4=R.drawable.user_guide_button4;		
		className=GuideTemplateScreen.class;
	}
	@Override
	protected void onStart() {
		super.onStart();
		explainTextView.setText(getString(R.string.user_guide_first_screen_sentence));
	}

}

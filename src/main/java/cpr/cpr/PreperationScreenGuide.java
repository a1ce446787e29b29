package cpr.cpr;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Gives the guide template four preparation-screen drawables in onCreate and, on start, the
 * preparations explanation sentence. It leaves className unset.
 */
public class PreperationScreenGuide extends GuideTemplateScreen {	
	TextView explainEmphsisTextView;
	ImageView explainEmphsisImageView;
	Button closeButton ;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		imageId1=R.drawable.user_guide_prep1;
		imageId2=R.drawable.user_guide_prep2;
		imageId3=R.drawable.user_guide_prep3;
		imageId4=R.drawable.user_guide_prep4;		
	}
	@Override
	protected void onStart() {
		super.onStart();
		explainTextView.setText(getString(R.string.user_guide_preparations_sentence));

	}


}

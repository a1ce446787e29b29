/*
 * Guide page for the emphasis lines. It supplies four images for the GuideTemplateScreen slideshow
 * and sets the emphasis explanation text after the base class has found its views.
 */
package cpr.cpr;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class EmphasisGuide extends GuideTemplateScreen {
 
    Button closeButton;
    ImageView explainEmphsisImageView;
    TextView explainEmphsisTextView;
    
   
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The ids must be set before onStart, which shows imageId1 first and swaps in the others
		// as each fade cycle ends.
		imageId1 = R.drawable.user_guide_emphsis_final1;
		imageId2 = R.drawable.user_guide_emphsis_final2;
		imageId3 = R.drawable.user_guide_emphsis_final3;
		imageId4 = R.drawable.user_guide_emphsis_final4;
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		explainTextView.setText(getString(R.string.emphasis_user_guide_sen));
	}		
	
}

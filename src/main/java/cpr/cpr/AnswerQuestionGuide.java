/*
 * Guide page for the question-and-answer part of the flow. It supplies the four images that
 * GuideTemplateScreen cycles through and the explanation text shown under them.
 */
package cpr.cpr;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class AnswerQuestionGuide extends GuideTemplateScreen {
 
    Button closeButton;
    ImageView explainQaImageView;
    TextView explainQaTextView;
    
   
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The ids are set after super.onCreate but before onStart, where the base class reads
		// imageId1 to show the first picture.
		imageId1 = R.drawable.user_guide_flow_final1;
		imageId2 = R.drawable.user_guide_flow_final2;
		imageId3 = R.drawable.user_guide_flow_final3;
		imageId4 = R.drawable.user_guide_flow_final4;
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// explainTextView is looked up inside super.onStart, so the text can only be set after
		// that call.
		explainTextView.setText(getString(R.string.QandA));
	}		
	
}

/*
 * Guide page that explains the flow icon. It supplies four schema images for the
 * GuideTemplateScreen slideshow and the matching explanation text.
 */
package cpr.cpr;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class FlowGuide extends GuideTemplateScreen {
 
    Button closeButton;
    ImageView explainEmphsisImageView;
    TextView explainEmphsisTextView;
    
   
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		imageId1 = R.drawable.user_guide_flow_schema1;
		imageId2 = R.drawable.user_guide_flow_schema2;
		imageId3 = R.drawable.user_guide_flow_schema3;
		imageId4 = R.drawable.user_guide_flow_scheam4;
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// Set after super.onStart, because explainTextView is assigned there.
		explainTextView.setText(R.string.use_the_flow_icon_to_see_the_cpr_flow_the_current_step_is_colored_with_light_blue);
	}		
	
}

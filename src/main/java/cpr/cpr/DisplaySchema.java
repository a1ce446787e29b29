/*
 * Full-screen viewer for one drawable, whose id comes from the "image" int extra of the launching
 * intent. The close button or back starts a slide-out-to-the-left animation on the whole layout,
 * and the activity finishes when that animation ends.
 */
package cpr.cpr;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class DisplaySchema extends Activity implements View.OnClickListener{
	
	private ImageButton closeButton;
	private ImageView schemaPic;
	protected RelativeLayout fullScreenLayout;
	private Animation screenGoingOutToLeft;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.display_schema);
		
		// getExtras is called without a check, so the launcher must put the "image" extra.
		int photoId = getIntent().getExtras().getInt("image");		
		this.schemaPic = (ImageView)this.findViewById(R.id.displaySchemaPicture);
		schemaPic.setImageResource(photoId);		
		closeButton = (ImageButton)this.findViewById(R.id.close);
		fullScreenLayout = (RelativeLayout) this.findViewById(R.id.displaySchemaFullScreen);
		closeButton.setOnClickListener(this);
		// Picture taps also reach onClick, but they act only if the view is an ImageButton with
		// the close id.
		schemaPic.setOnClickListener(this);
		
		// Move screen to the left animation.
		screenGoingOutToLeft = AnimationUtils.loadAnimation(DisplaySchema.this, R.anim.move_screen_out__to_left);
		// This listener is replaced by the same one in closeSchemaScreen before the animation
		// runs.
		screenGoingOutToLeft.setAnimationListener(new Animation.AnimationListener() {

			public void onAnimationStart(Animation animation) {}

			public void onAnimationRepeat(Animation animation) {}

			public void onAnimationEnd(Animation animation) {
				finish();
			}
		});
	}

	/**
	 * Listen to touch screen and act according to activities.
	 */
	public void onClick(View view) {
		try {
			// Views that are not an ImageButton throw on this cast, and the empty catch ignores
			// them.
			ImageButton myButton = (ImageButton) view;
			if (myButton.getId() == R.id.close){
				closeSchemaScreen();
			}
		} catch (Exception e) {
		}
	}
	
	/**
	 * Shared by the close button and back, so both leave through the same animation.
	 */
	private void closeSchemaScreen() {
		// Move screen to the left animation.
		screenGoingOutToLeft.setAnimationListener(new Animation.AnimationListener() {

			public void onAnimationStart(Animation animation) {}

			public void onAnimationRepeat(Animation animation) {}

			public void onAnimationEnd(Animation animation) {
				finish();
			}
		});
		fullScreenLayout.startAnimation(screenGoingOutToLeft);
		// The layout is hidden right after the animation starts; finish runs later, from
		// onAnimationEnd.
		fullScreenLayout.setVisibility(View.GONE);
	}
	
	@Override
	public void onBackPressed() {
		closeSchemaScreen();
	}
}

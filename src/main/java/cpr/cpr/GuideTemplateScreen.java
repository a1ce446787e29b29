/*
 * Base for guide pages that run a four-image slideshow above one explanation text. Subclasses set
 * imageId1 to imageId4 in onCreate and set the text in onStart, each after the super call. onStart
 * builds a fade set and its listener, onResume starts it, and each animation end may swap the
 * image and restart the set. Pause, stop and close release the view references, which stops the
 * loop.
 */
package cpr.cpr;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class GuideTemplateScreen extends TemplateScreen{

	protected Button closeButton;
	protected ImageView explaInmageView;
	protected TextView explainTextView;
	/**
	 * Drawable ids that subclasses must assign before onStart; imageId1 is shown first.
	 */
	protected int imageId1, imageId2, imageId3, imageId4;
	protected long delayInMili = 6000;
	/**
	 * Runs from 0 to 6 and back to 0, and the image changes only on even values. Trace: end at 0
	 * gives imageId2, at 2 gives imageId3, at 4 gives imageId4, at 6 gives imageId1 and resets to
	 * 0. So imageId1 shows for one 6-second cycle and each of the others for two.
	 */
	private int counterImage = 0;
	protected AnimationSet animationSetForPics;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.user_guide_internal_screen);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		explainTextView = (TextView) this.findViewById(R.id.user_guide_sen);
		explaInmageView = (ImageView) this.findViewById(R.id.imageView1);
		// onStart always runs before onResume, so the animation set already exists here.
		explaInmageView.startAnimation(animationSetForPics);
	}

	@Override
	protected void onStart() {
		super.onStart();
		closeButton = (Button) this.findViewById(R.id.closeUserGuideScreenButton);
		explaInmageView = (ImageView) this.findViewById(R.id.imageView1);
		explainTextView = (TextView) this.findViewById(R.id.user_guide_sen);
		animationSetForPics = setAnimationFadeInAndFadeOut();
		explaInmageView.setImageResource(imageId1);
		explaInmageView.setAnimation(animationSetForPics);
		closeButton.setOnClickListener(this);
		animationSetForPics.setAnimationListener(new Animation.AnimationListener() {

			public void onAnimationStart(Animation animation) {}
			public void onAnimationRepeat(Animation animation) {}

			public void onAnimationEnd(Animation animation) {

				// clearAllVariables nulls the view on pause or close, so a late end callback does
				// nothing and the loop stops.
				if (explaInmageView != null) {
					explaInmageView.setVisibility(View.GONE);

					if (counterImage == 0) {
						explaInmageView.setImageResource(imageId2);
					}
					if (counterImage == 2) {
						explaInmageView.setImageResource(imageId3);
					}
					if (counterImage == 4) {
						explaInmageView.setImageResource(imageId4);
					}
					if (counterImage == 6) {
						explaInmageView.setImageResource(imageId1);
					}

					// The view is hidden and shown again around the swap so the new picture starts
					// its fade from scratch.
					explaInmageView.setVisibility(View.VISIBLE);
					explaInmageView.startAnimation(animationSetForPics);

					if (counterImage == 6) {
						counterImage = 0;
					} else {
						counterImage++;
					}
				}
			}
		});
	}

	@Override
	protected void onStop() {
		// Drops the view references; unlike clearAllVariables, it does not clear the animation.
		explainTextView = null;
		explaInmageView = null;
		closeButton = null;

		super.onStop();
	}

	@Override
	protected void onPause() {
		// Clearing the animation on pause stops the slideshow. onResume looks up the views again
		// and restarts the set.
		clearAllVariables();
		super.onPause();
	}

	private void clearAllVariables() {
		if (explaInmageView != null) {
			explaInmageView.clearAnimation();
		}
		explainTextView = null;
		explaInmageView = null;
		closeButton = null;
	}

	public void onClick(View arg0) {
		clearAllVariables();
		finish();
	}
	
	/**
	 * Fade-in runs from 0 to 1.5 s, the image holds, and fade-out runs from 4.5 s to 6 s, so one
	 * pass lasts 6000 ms. Passing false to AnimationSet lets each child keep its own interpolator.
	 */
	protected AnimationSet setAnimationFadeInAndFadeOut(){
		AnimationSet tmpAnimationSet = new AnimationSet(false);
		Animation fadeIn = new AlphaAnimation(0, 1);
		fadeIn.setInterpolator(new DecelerateInterpolator());
		fadeIn.setDuration(1500);

		Animation fadeOut = new AlphaAnimation(1, 0);
		fadeOut.setInterpolator(new AccelerateInterpolator());
		fadeOut.setStartOffset(4500);
		fadeOut.setDuration(1500);

		tmpAnimationSet.addAnimation(fadeIn);
		tmpAnimationSet.addAnimation(fadeOut);

		return tmpAnimationSet;
	}
}

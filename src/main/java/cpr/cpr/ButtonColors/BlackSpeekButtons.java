/*
 * Swaps an ImageButton's background between the black speak-on and speak-off drawables; each call
 * replaces the whole background resource.
 */
package cpr.cpr.ButtonColors;

import android.widget.ImageButton;

import cpr.cpr.ButtonColor;
import cpr.cpr.R;

public class BlackSpeekButtons implements ButtonColor{
	@Override
	public void setSpeekOn(ImageButton imageButton) {
		imageButton.setBackgroundResource(R.drawable.speak_on_black);
	}

	@Override
	public void setSpeekOff(ImageButton imageButton) {
		imageButton.setBackgroundResource(R.drawable.speak_off_black);		
	}
}

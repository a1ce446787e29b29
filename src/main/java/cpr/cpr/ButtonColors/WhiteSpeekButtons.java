/*
 * Swaps an ImageButton's background between the white speak-on and speak-off drawables, with the
 * same ButtonColor methods as the black set.
 */
package cpr.cpr.ButtonColors;

import android.widget.ImageButton;

import cpr.cpr.ButtonColor;
import cpr.cpr.R;

public class WhiteSpeekButtons implements ButtonColor {
	@Override
	public void setSpeekOn(ImageButton imageButton) {
		imageButton.setBackgroundResource(R.drawable.speak_on_white);
	}

	@Override
	public void setSpeekOff(ImageButton imageButton) {
		imageButton.setBackgroundResource(R.drawable.speak_off_white);
	}

}

package cpr.cpr;

import android.widget.ImageButton;

/**
 * Determine the buttons color base on speek presence
 *
 * @See BlackSpeekButtons
 *
 */
public interface ButtonColor {
	/**
	 * Gives the speech button its look for speech on; setSpeekOff is for speech off.
	 */
	void setSpeekOn(ImageButton speekButton);
	void setSpeekOff(ImageButton speekButton);
}

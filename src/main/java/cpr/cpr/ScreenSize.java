/*
 * Device-dependent layout values: rotation support, text size, screen type, margins.
 */
package cpr.cpr;

public interface ScreenSize {
	public Boolean isScreenRotate();
	public int getTextSizeAccordingToScreenSize();
	public ScreenType getScreenType();
	public int getmarginLeft();
	public int getmarginTop();
	
}

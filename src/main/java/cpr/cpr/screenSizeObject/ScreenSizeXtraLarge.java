/*
 * Fixed layout values for the extra-large screen type through ScreenSize: text size 50 and top
 * margin 30, the highest of these variants, with rotation reported as false.
 */
package cpr.cpr.screenSizeObject;

import cpr.cpr.ScreenSize;
import cpr.cpr.ScreenType;

public class ScreenSizeXtraLarge implements ScreenSize {

    @Override
    public int getTextSizeAccordingToScreenSize() {
        return 50;
    }

    @Override
    public Boolean isScreenRotate() {
        return false;
    }

    @Override
    public ScreenType getScreenType() {
        return ScreenType.SCREENLAYOUT_SIZE_XLARGE;
    }

    @Override
    public int getmarginLeft() {
        return 20;
    }

    @Override
    public int getmarginTop() {
        return 30;
    }
}

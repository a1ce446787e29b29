/*
 * Fixed layout values for the large screen type, returned as constants through ScreenSize: text
 * size 40, both margins 20, and rotation reported as false.
 */
package cpr.cpr.screenSizeObject;

import cpr.cpr.ScreenSize;
import cpr.cpr.ScreenType;

public class ScreenSizeLarge implements ScreenSize {

    @Override
    public int getTextSizeAccordingToScreenSize() {
        return 40;
    }

    @Override
    public Boolean isScreenRotate() {
        return false;
    }

    @Override
    public ScreenType getScreenType() {
        return ScreenType.SCREENLAYOUT_SIZE_LARGE;
    }

    @Override
    public int getmarginLeft() {
        return 20;
    }

    @Override
    public int getmarginTop() {
        return 20;
    }
}

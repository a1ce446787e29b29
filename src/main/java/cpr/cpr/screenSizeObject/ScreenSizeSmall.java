/*
 * Constant layout values through ScreenSize that match the normal variant in type, rotation and
 * margins, but with a text size of 20 instead of 25.
 */
package cpr.cpr.screenSizeObject;

import cpr.cpr.ScreenSize;
import cpr.cpr.ScreenType;

public class ScreenSizeSmall implements ScreenSize {

    @Override
    public int getTextSizeAccordingToScreenSize() {
        return 20;
    }

    @Override
    public Boolean isScreenRotate() {
        return true;
    }

    @Override
    public ScreenType getScreenType() {
        return ScreenType.SCREENLAYOUT_SIZE_NORMAL;
    }

    @Override
    public int getmarginLeft() {
        return 20;
    }

    @Override
    public int getmarginTop() {
        return 10;
    }
}

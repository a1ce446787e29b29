/*
 * Fixed layout values for the normal screen type, returned as constants through ScreenSize.
 */
package cpr.cpr.screenSizeObject;

import cpr.cpr.ScreenSize;
import cpr.cpr.ScreenType;

public class ScreenSizeNormal implements ScreenSize {

    @Override
    public int getTextSizeAccordingToScreenSize() {
        return 25;
    }

    @Override
    public Boolean isScreenRotate() {
        // Rotation is reported as allowed here, unlike the large and extra-large variants.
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

/*
 * Tests screen sizes. Main picks its screen-size object from the size bits of the current
 * configuration. Large step screens are locked to portrait. On a normal screen the video height is
 * a third of the display height in portrait, and in landscape the video fills the width with a
 * height of 85% of the display width.
 */
package cpr.cpr;

import static org.junit.Assert.assertEquals;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.ViewGroup;

import cpr.cpr.screenSizeObject.ScreenSizeLarge;
import cpr.cpr.screenSizeObject.ScreenSizeNormal;
import cpr.cpr.screenSizeObject.ScreenSizeSmall;
import cpr.cpr.screenSizeObject.ScreenSizeXtraLarge;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** Job 18: the screen size, rotation and the video's size. */
public class ScreenSizeTest extends AppTest {

    @Test
    public void theSizeObjectFollowsTheSizeBits() {
        Main main = Robolectric.setupActivity(Main.class);
        Configuration configuration = main.getResources().getConfiguration();
        // Each pair is the screenLayout value and the size class expected; the long bit does not
        // change large, and undefined falls back to normal.
        Object[][] sizes = {{Configuration.SCREENLAYOUT_SIZE_SMALL, ScreenSizeSmall.class},
                {Configuration.SCREENLAYOUT_SIZE_NORMAL, ScreenSizeNormal.class},
                {Configuration.SCREENLAYOUT_SIZE_LARGE | Configuration.SCREENLAYOUT_LONG_YES, ScreenSizeLarge.class},
                {Configuration.SCREENLAYOUT_SIZE_XLARGE, ScreenSizeXtraLarge.class},
                {Configuration.SCREENLAYOUT_SIZE_UNDEFINED, ScreenSizeNormal.class}};
        for (Object[] size : sizes) {
            // Changes the live configuration in place; getScreenSizeObject reads it again on every
            // call, so no new activity is needed.
            configuration.screenLayout = (Integer) size[0];
            assertEquals(size[1], main.getScreenSizeObject().getClass());
        }
    }

    @Test
    @Config(qualifiers = "large")
    public void largeStepScreensStayInPortrait() {
        Screen screen = Robolectric.setupActivity(PulseTest.class);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, screen.getRequestedOrientation());
    }

    @Test
    public void normalStepScreensRotateAndSizeTheVideoForPortrait() {
        Screen screen = Robolectric.setupActivity(PulseTest.class);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, screen.getRequestedOrientation());
        ViewGroup.LayoutParams video = screen.findViewById(R.id.videoView1).getLayoutParams();
        // In portrait the video is a third of the display height, in whole pixels.
        assertEquals(app.getResources().getDisplayMetrics().heightPixels / 3, video.height);
    }

    @Test
    @Config(qualifiers = "land")
    public void inLandscapeTheVideoFillsTheWidth() {
        Screen screen = Robolectric.setupActivity(PulseTest.class);
        ViewGroup.LayoutParams video = screen.findViewById(R.id.videoView1).getLayoutParams();
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, video.width);
        // The height is 85% of the width, cut to an int: a width of 800 px gives 680.
        assertEquals((int) (app.getResources().getDisplayMetrics().widthPixels * 0.85), video.height);
    }
}

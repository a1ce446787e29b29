/*
 * Checks the user guide: its tab host, one animated guide screen, and a preparation screen opened
 * from the menu. The tab test looks up each tab by its label string and records which guide screen
 * its content intent starts, in tab order. The animation test pauses the choreographer and
 * advances the image fade by hand, expecting the next image after each full fade.
 */
package cpr.cpr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.animation.Transformation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.ArrayList;
import java.util.List;

/** Job 12: the user guide's tabs, the guide screens, and the preparations opened from the menu. */
public class UserGuideTest extends AppTest {

    @Test
    public void theGuideBuildsEightTabsEachHostingAGuideScreen() {
        UserGuide guide = Robolectric.setupActivity(UserGuide.class);
        TabHost tabs = guide.getTabHost();
        List<String> screens = new ArrayList<>();
        for (int tag : new int[] {R.string.start, R.string.preparation, R.string.movie, R.string.emphises,
                R.string.flow, R.string.rotation, R.string.speaker, R.string.cpr_flow}) {
            TabHost.TabSpec tab = shadowOf(tabs).getSpecByTag(app.getString(tag));
            // ComponentName gives a short name beginning with a dot when the class sits in the
            // app's own package.
            screens.add(shadowOf(tab).getContentAsIntent().getComponent().getShortClassName());
        }
        assertEquals(List.of(".MainScreenGuide", ".PreperationScreenGuide", ".MovieGuide", ".EmphasisGuide",
                ".AnswerQuestionGuide", ".RotationsGuide", ".SpeakerGuide", ".FlowGuide"), screens);
    }

    /**
     * Kept across drawFade calls so animation time only moves forward; each call resumes where the
     * last ended.
     */
    private long frameTime = 1000;

    /** Draws the image's fade frame by frame for one fade, as the screen would. */
    private void drawFade(ImageView picture) {
        // Steps in 16 ms frames until 6100 ms have passed: from 1000 that is 382 frames, leaving
        // frameTime at 7112 for the next fade.
        for (long end = frameTime + 6100; frameTime < end; frameTime += 16) {
            picture.getAnimation().getTransformation(frameTime, new Transformation());
        }
    }

    @Test
    public void aGuideScreenCyclesItsImagesUnderItsExplanationAndCloses() {
        // Pausing the choreographer stops automatic frames, so only drawFade moves the animation.
        ShadowChoreographer.setPaused(true);
        MovieGuide guide = Robolectric.setupActivity(MovieGuide.class);
        ImageView picture = guide.findViewById(R.id.imageView1);
        assertEquals(app.getString(R.string.movie_user_guide_sen),
                ((TextView) guide.findViewById(R.id.user_guide_sen)).getText());
        int[] images = {R.drawable.user_guide_movie1, R.drawable.user_guide_movie2, R.drawable.user_guide_movie3,
                R.drawable.user_guide_movie4};
        // Each image is checked before its fade is drawn, so the fade must have swapped in the
        // next image by the time the loop comes back round.
        for (int image : images) {
            assertEquals(image, shadowOf(picture.getDrawable()).getCreatedFromResId());
            drawFade(picture);
        }
        guide.findViewById(R.id.closeUserGuideScreenButton).performClick();
        assertTrue(guide.isFinishing());
    }

    @Test
    public void preparationsFromTheMenuLabelTheContinueButtonClose() {
        EmphsesScreenFromMenu screen = Robolectric.setupActivity(EmphsesScreenFromMenu.class);
        // Opened from the menu, the continue button carries the close label instead.
        assertEquals(app.getString(R.string.close), ((Button) screen.findViewById(R.id.Button10)).getText());
    }
}

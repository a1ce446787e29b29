/*
 * Tests the metronome on the compressions screen. It starts after a delay of more than 2 s and
 * beats at least every 410 ms. By default each beat plays a sound. The visual mode turns the
 * header black for part of each beat and back to white. The action item toggles the metronome,
 * stores the choice and says so in a toast.
 */
package cpr.cpr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.media.SoundPool;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

/** Job 9: the metronome on the compressions screen. */
public class MetronomeTest extends AppTest {

    private boolean clicked(ThirtyChestCompressions screen) {
        // Reads the screen's private SoundPool field named sp by reflection, so renaming that
        // field breaks these tests.
        SoundPool pool = ReflectionHelpers.getField(screen, "sp");
        return shadowOf(pool).wasResourcePlayed(R.raw.metronome);
    }

    private int headerColor(ThirtyChestCompressions screen) {
        return ((TextView) screen.findViewById(R.id.Text001)).getCurrentTextColor();
    }

    @Test
    public void beatsClickByDefault() {
        ThirtyChestCompressions screen = Robolectric.setupActivity(ThirtyChestCompressions.class);
        // No beat within the first 2 s, but one by 2.6 s; the header stays white when only sound
        // is on.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(clicked(screen));
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertTrue(clicked(screen));
        assertEquals(Color.WHITE, headerColor(screen));
        // Clears what was played, so the next check sees only a beat within the following 410 ms.
        shadowOf((SoundPool) ReflectionHelpers.getField(screen, "sp")).clearPlayed();
        ShadowLooper.idleMainLooper(410, TimeUnit.MILLISECONDS);
        assertTrue(clicked(screen));
    }

    @Test
    public void theVisualMetronomeDarkensTheTextsOnEachBeat() {
        preferences.edit().putBoolean("visualMetronome", true).putBoolean("audibleMetronome", false).commit();
        ThirtyChestCompressions screen = Robolectric.setupActivity(ThirtyChestCompressions.class);
        // At 2550 ms the visual beat has turned the header black without any sound, and 100 ms
        // later it is white again.
        ShadowLooper.idleMainLooper(2550, TimeUnit.MILLISECONDS);
        assertEquals(Color.BLACK, headerColor(screen));
        assertFalse(clicked(screen));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(Color.WHITE, headerColor(screen));
    }

    @Test
    public void theItemTogglesTheMetronome() {
        ThirtyChestCompressions screen = Robolectric.setupActivity(ThirtyChestCompressions.class);
        tapItem(screen, R.id.metronome);
        // The toggle stores the choice under isMetronomeActive and turns the beats off for the
        // next 5 s.
        assertFalse(preferences.getBoolean("isMetronomeActive", true));
        assertEquals("Metronome off", toast());
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertFalse(clicked(screen));
        // The second toggle goes through the item's view, and the beats start again within 600 ms.
        screen.findViewById(R.id.metronome).performClick();
        assertEquals("Metronome on", toast());
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertTrue(clicked(screen));
    }
}

/*
 * Tests the step screens. Each step screen shows its own header, emphasis and question, and its
 * answer buttons start the next step. Some answers are disabled. The static compressions counter
 * in ThirtyChestCompressions is set by some steps and read by TwoBreath and
 * ThirtyChestCompressions to choose where to go. Every click opens a fresh screen, so the order of
 * clicks matters only through that counter, which the base class sets to 0 before each test.
 */
package cpr.cpr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 6: the step screens' texts and where yes, no and secretions lead. */
public class FlowTest extends AppTest {

    private Screen open(Class<? extends Screen> step) {
        return Robolectric.setupActivity(step);
    }

    /** Clicks a button of a fresh {@code step} screen and gives the screen it opened. */
    private String click(Class<? extends Screen> step, int button) {
        Screen screen = open(step);
        screen.findViewById(button).performClick();
        // Strips the package prefix so the routes below can compare plain class names.
        return started(screen).replace("cpr.cpr.", "");
    }

    @Test
    public void stepsShowTheirTexts() {
        Screen screen = open(PulseTest.class);
        assertEquals(app.getString(R.string.pulseTestHeader), ((TextView) screen.findViewById(R.id.Text001)).getText());
        assertEquals(app.getString(R.string.pulseTestEmphasis3), ((TextView) screen.findViewById(R.id.Text004)).getText());
        assertEquals(app.getString(R.string.pulseTestQuestion), ((TextView) screen.findViewById(R.id.Text005)).getText());
    }

    @Test
    public void yesNoAndSecretionsLeadOn() {
        // Button01, Button02 and Button03 are the yes, no and secretions answers; Consciousness
        // leads to KeepWounded, PulseTest or Secretions.
        assertEquals("KeepWounded", click(Consciousness.class, R.id.Button01));
        assertEquals("PulseTest", click(Consciousness.class, R.id.Button02));
        assertEquals("Secretions", click(Consciousness.class, R.id.Button03));
        assertEquals("Consciousness", click(KeepWounded.class, R.id.Button01));
        assertEquals("OneToSixBreath", click(PulseTest.class, R.id.Button01));
        assertEquals("ThirtyChestCompressions", click(PulseTest.class, R.id.Button02));
        assertEquals("KeepAirWay", click(OneToSixBreath.class, R.id.Button01));
        assertEquals("Secretions", click(OpenAirWay.class, R.id.Button01));
        assertEquals("OpenAirWay", click(Secretions.class, R.id.Button01));
        assertEquals("KeepAirWay", click(BreathingTest.class, R.id.Button01));
        assertEquals("TwoBreath", click(BreathingTest.class, R.id.Button02));
    }

    @Test
    public void answersThatDoNotApplyAreDisabled() {
        assertFalse(open(KeepWounded.class).findViewById(R.id.Button02).isEnabled());
        assertFalse(open(OpenAirWay.class).findViewById(R.id.Button03).isEnabled());
        Screen secretions = open(Secretions.class);
        assertFalse(secretions.findViewById(R.id.Button02).isEnabled());
        assertFalse(secretions.findViewById(R.id.Button03).isEnabled());
    }

    @Test
    public void stepsSetTheCompressionsCounter() {
        // The counter carries over from one screen to the next: KeepAirWay leaves -1, OpenAirWay's
        // second answer leaves 1, and just opening Secretions sets it back to 0.
        assertEquals("PulseTest", click(KeepAirWay.class, R.id.Button01));
        assertEquals(-1, ThirtyChestCompressions.getCompressionsTime());
        assertEquals("ThirtyChestCompressions", click(OpenAirWay.class, R.id.Button02));
        assertEquals(1, ThirtyChestCompressions.getCompressionsTime());
        open(Secretions.class);
        assertEquals(0, ThirtyChestCompressions.getCompressionsTime());
    }

    @Test
    public void twoBreathRoutesOnTheCounter() {
        // Each pair is the counter before the click and after it, with the screen it opens. For
        // example 12 opens PulseTest and leaves 5, -1 opens PulseTest and leaves 1, while 0, 1 and
        // 2 open ThirtyChestCompressions unchanged.
        int[][] routes = {{1, 1}, {4, 4}, {12, 5}, {-1, 1}, {2, 2}, {0, 0}};
        String[] opened = {"ThirtyChestCompressions", "PulseTest", "PulseTest", "PulseTest",
                "ThirtyChestCompressions", "ThirtyChestCompressions"};
        for (int i = 0; i < routes.length; i++) {
            ThirtyChestCompressions.setCompressionsTime(routes[i][0]);
            assertEquals(opened[i], click(TwoBreath.class, R.id.Button01));
            assertEquals(routes[i][1], ThirtyChestCompressions.getCompressionsTime());
        }
    }

    @Test
    public void compressionsLeadToTheAirwayOnTheFirstRoundAndToBreathsLater() {
        // Counter before and after: 0 and -1 open OpenAirWay unchanged, while 3 becomes 4 and
        // opens TwoBreath.
        int[][] rounds = {{0, 0}, {-1, -1}, {3, 4}};
        String[] opened = {"OpenAirWay", "OpenAirWay", "TwoBreath"};
        for (int i = 0; i < rounds.length; i++) {
            ThirtyChestCompressions.setCompressionsTime(rounds[i][0]);
            assertEquals(opened[i], click(ThirtyChestCompressions.class, R.id.Button01));
            assertEquals(rounds[i][1], ThirtyChestCompressions.getCompressionsTime());
        }
    }
}

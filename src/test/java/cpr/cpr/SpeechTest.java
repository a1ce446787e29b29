/*
 * Checks how screens speak through the text-to-speech engine: which parts are read, how many
 * times, at what rate, and how the speaker control and engine failures change that. Each test sets
 * preferences or engine state before launching a screen, then reads what the shadow of the most
 * recently created engine recorded. Engine initialisation is driven by hand through its captured
 * init listener, so the outcome (success, missing language, error) is chosen by the test.
 */
package cpr.cpr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.Locale;

/** Job 10: speech of each screen, its settings and its speaker toggle. */
public class SpeechTest extends AppTest {

    /**
     * Only the engine built by the screen launched last is inspected, so call this after the setup
     * under test.
     */
    private ShadowTextToSpeech tts() {
        return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
    }

    @Test
    public void theSettingsChooseTheSpokenPartsTheRepeatsAndTheRate() {
        // Only details are enabled, with a repeat count of "2", so the three emphasis strings
        // should be read in order twice. The rate key is spelled as the app reads it.
        preferences.edit().putBoolean("headerTextToSpeech", false).putBoolean("detailsTextToSpeech", true)
                .putBoolean("buttonsTextToSpeech", false).putString("numberOfTimesToRepeatSpeech", "2")
                .putString("speechRaterequency", "0.5").commit();
        Robolectric.setupActivity(PulseTest.class);
        String[] details = {app.getString(R.string.pulseTestEmphasis1), app.getString(R.string.pulseTestEmphasis2),
                app.getString(R.string.pulseTestEmphasis3)};
        assertEquals(Arrays.asList(details[0], details[1], details[2], details[0], details[1], details[2]),
                tts().getSpokenTextList());
        // The rate is read straight from the engine's private parameter bundle by reflection;
        // TextToSpeech keeps its rate there multiplied by 100, so 150 means 1.5 reached the engine
        // from the stored "0.5".
        Bundle params = ReflectionHelpers.getField(ShadowTextToSpeech.getLastTextToSpeechInstance(), "mParams");
        assertEquals(150, params.getInt(TextToSpeech.Engine.KEY_PARAM_RATE));
    }

    @Test
    public void byDefaultHeaderAndBottomSentenceAreSpokenThreeTimes() {
        Robolectric.setupActivity(Main.class);
        String header = app.getString(R.string.reason);
        String bottom = app.getString(R.string.firstScreenBottomSentence);
        // With no preferences set, header and bottom sentence alternate, three rounds of two.
        assertEquals(Arrays.asList(header, bottom, header, bottom, header, bottom), tts().getSpokenTextList());
    }

    @Test
    public void theSpeakerItemAndButtonToggleSpeech() {
        NotCpr screen = Robolectric.setupActivity(NotCpr.class);
        tapItem(screen, R.id.speekImage);
        assertFalse(preferences.getBoolean("isSpeechTextOn", true));
        assertTrue(tts().isStopped());
        assertEquals("Speaker off", toast());
        // Clearing the recorded text means the next assertion sees only what was spoken after
        // speech is turned back on.
        tts().clearLastSpokenText();
        screen.findViewById(R.id.speekImage).performClick();
        assertTrue(preferences.getBoolean("isSpeechTextOn", false));
        assertEquals("Speaker on", toast());
        assertEquals(app.getString(R.string.dotnDoCpr), tts().getSpokenTextList().get(0));
    }

    @Test
    public void withoutUsEnglishTheSpeakerHidesAndSaysWhy() {
        // Only French is reported available, so US English is missing and the success callback
        // must still hide the speaker.
        ShadowTextToSpeech.addLanguageAvailability(Locale.FRANCE);
        Main main = Robolectric.setupActivity(Main.class);
        tts().getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(View.GONE, main.findViewById(R.id.speekImage).getVisibility());
        assertTrue(toast().endsWith(app.getString(R.string.languageSpeechFaied)));
    }

    @Test
    public void aFailedEngineHidesTheSpeakerWithAtMostFiveToasts() {
        // Seven separate screens each fail to start the engine, yet only five toasts appear, so
        // the limit is kept across screens rather than per screen.
        for (int i = 0; i < 7; i++) {
            Robolectric.setupActivity(NotCpr.class);
            tts().getOnInitListener().onInit(TextToSpeech.ERROR);
        }
        assertEquals(5, ShadowToast.shownToastCount());
        assertEquals(app.getString(R.string.textToSpeechFaied), toast());
    }
}

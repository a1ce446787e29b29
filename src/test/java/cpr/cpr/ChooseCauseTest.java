/*
 * Tests Main's cause buttons and the screen of cases without CPR. Each cause button stores its own
 * label in the static Main.cprType and starts Preparations. The eighth button opens NotCpr, which
 * reads its cases aloud when speech is on and leads on to Preparations too. Back on Main asks to
 * quit and opens SplashFinish with the timer flag.
 */
package cpr.cpr;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Button;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowTextToSpeech;

/** Jobs 3 and 4: Main's cause buttons and the screen of cases without CPR. */
public class ChooseCauseTest extends AppTest {

    @Test
    public void eachCauseStoresItsLabelAndOpensPreparations() {
        Main main = Robolectric.setupActivity(Main.class);
        int[] causes = {R.id.Button01, R.id.Button02, R.id.Button03, R.id.Button04, R.id.Button05,
                R.id.Button06, R.id.Button07};
        // started() pops each intent, so every pass checks the intent its own click produced.
        for (int id : causes) {
            Button cause = main.findViewById(id);
            cause.performClick();
            assertEquals(cause.getText().toString(), Main.cprType);
            assertEquals(Preparations.class.getName(), started(main));
        }
        // The last click wins: Button07 is the one labelled Heart Attack.
        assertEquals("Heart Attack", Main.cprType);
    }

    @Test
    public void otherOpensNotCprWhichSpeaksTheSixCasesAndLeadsToPreparations() {
        // Speech on with one repeat, so each text is spoken once and list positions match the
        // order of the texts.
        preferences.edit().putBoolean("detailsTextToSpeech", true).putString("numberOfTimesToRepeatSpeech", "1").commit();
        Main main = Robolectric.setupActivity(Main.class);
        main.findViewById(R.id.Button08).performClick();
        NotCpr notCpr = next(main, NotCpr.class);
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // Entry 0 is the heading and entry 6 the spinal case, so the six cases fill entries 1 to
        // 6.
        assertEquals(app.getString(R.string.dotnDoCpr), tts.getSpokenTextList().get(0));
        assertEquals(app.getString(R.string.spinal), tts.getSpokenTextList().get(6));
        notCpr.findViewById(R.id.Button09).performClick();
        assertEquals(Preparations.class.getName(), started(notCpr));
    }

    @Test
    public void backOnMainAsksToQuitAndQuitOpensTheTimedFinish() {
        Main main = Robolectric.setupActivity(Main.class);
        main.onBackPressed();
        quitDialog();
        // Quitting from Main passes the string "true", which makes SplashFinish wait before
        // closing.
        assertEquals("true", next(main, SplashFinish.class).getIntent().getStringExtra("closeActivityWithTimer"));
    }
}

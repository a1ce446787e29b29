/*
 * Tests the Preparations screen. Its steps are read from the static cause set on Main: four fixed
 * steps, then the cause's own steps, each numbered as shown. Electrocution instead puts its
 * disconnect step first. When speech is on, the spoken texts carry the same numbers. Continue
 * opens Consciousness, and the call button dials the help number; it hides when the phone cannot
 * dial unless displayCall is on.
 */
package cpr.cpr;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.ArrayList;
import java.util.List;

/** Job 5: the numbered preparations, their continue and call buttons. */
public class PreparationsTest extends AppTest {

    private Preparations open(String cause) {
        // The screen reads the cause from Main's static field when it is created, so it must be
        // set before setup.
        Main.cprType = cause;
        return Robolectric.setupActivity(Preparations.class);
    }

    /** The texts of the shown steps, top to bottom. */
    private List<String> steps(Preparations preparations) {
        LinearLayout layout = preparations.findViewById(R.id.MainLayout);
        List<String> steps = new ArrayList<>();
        for (int i = 0; i < layout.getChildCount(); i++) {
            // Hidden step views are skipped, so the list has only the steps shown for this cause.
            if (layout.getChildAt(i).getVisibility() == View.VISIBLE) {
                steps.add(((TextView) layout.getChildAt(i)).getText().toString());
            }
        }
        return steps;
    }

    @Test
    public void electrocutionPutsTheDisconnectStepFirst() {
        // Electrocution shows five steps, with disconnect numbered 1 and move away pushed to 2.
        List<String> steps = steps(open("Electrocution"));
        assertEquals(5, steps.size());
        assertEquals("1. " + app.getString(R.string.disconnectFromVoltage), steps.get(0));
        assertEquals("2. " + app.getString(R.string.moveAway), steps.get(1));
        assertEquals("5. " + app.getString(R.string.glove), steps.get(4));
    }

    @Test
    public void eachCauseAddsItsOwnStepsAfterTheFourFixedOnes() {
        // Each row holds a cause label, then the names of the string resources of the steps it
        // adds, in order.
        String[][] added = {
                {"Choking", "encourageToCough", "performHeimlich"},
                {"Sickness", "diabetesMellitus", "epilepsySeizure", "imformMedic"},
                {"Drowning", "noticeSecretions", "mustEvacuated", "dontMoveWounded"},
                {"Smoke Inhalation", "giveOxygen", "mustEvacuated"},
                {"Poisoning", "cleanPoisonFromMouth", "findPoisonSource"},
                {"Heart Attack", "useDefibrillator"}};
        for (String[] cause : added) {
            List<String> steps = steps(open(cause[0]));
            // Four fixed steps plus the added ones: Choking gives 4 + 2 = 6.
            assertEquals(cause[0], 4 + cause.length - 1, steps.size());
            assertEquals("1. " + app.getString(R.string.moveAway), steps.get(0));
            for (int i = 1; i < cause.length; i++) {
                // Looks the step text up by its resource name in the app's package.
                int id = app.getResources().getIdentifier(cause[i], "string", "cpr.cpr");
                // The added step i sits at index 3 + i and is numbered 4 + i; Choking's
                // performHeimlich (i = 2) is at index 5 as "6. ...".
                assertEquals((4 + i) + ". " + app.getString(id), steps.get(3 + i));
            }
        }
    }

    @Test
    public void theSpokenStepsCarryTheShownNumbers() {
        preferences.edit().putBoolean("detailsTextToSpeech", true).putString("numberOfTimesToRepeatSpeech", "1").commit();
        List<String> steps = steps(open("Choking"));
        List<String> spoken = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getSpokenTextList();
        // Entry 0 of the spoken list comes before the steps; entries 1 to 6 must equal the six
        // Choking steps exactly.
        assertEquals(steps, spoken.subList(1, 7));
    }

    @Test
    public void continueOpensConsciousnessAndCallDialsTheHelpNumber() {
        preferences.edit().putString("help_number", "112").commit();
        Preparations preparations = open("Drowning");
        preparations.findViewById(R.id.Button10).performClick();
        assertEquals(Consciousness.class.getName(), started(preparations));
        preparations.findViewById(R.id.CallButton).performClick();
        assertDialed(preparations, "112");
    }

    @Test
    public void theCallButtonHidesWhenThePhoneCannotDialAndDisplayCallIsOff() {
        noPhone();
        // With no phone and displayCall unset the button is gone; setting displayCall brings it
        // back.
        assertEquals(View.GONE, open("Drowning").findViewById(R.id.CallButton).getVisibility());
        preferences.edit().putBoolean("displayCall", true).commit();
        assertEquals(View.VISIBLE, open("Drowning").findViewById(R.id.CallButton).getVisibility());
    }
}

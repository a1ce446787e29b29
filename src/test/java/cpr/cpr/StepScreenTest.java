/*
 * Covers the step screens' teaching clips and their schema pictures. Each step screen is launched,
 * the main looper is idled so work posted during creation has run, and the clip or schema screen
 * it produced is read back through Robolectric shadows. Clips are identified by resolving the
 * resource id at the end of the video URI back to its raw resource name. Schema screens are
 * reached from either the on-screen button or the menu item, and each close path must finish the
 * schema screen.
 */
package cpr.cpr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowVideoView;

/** Jobs 7 and 8: each step's clip, and its flow schema. */
public class StepScreenTest extends AppTest {

    /**
     * Idles the main looper first; without it, video set up by posted work would not yet be
     * visible on the shadow.
     */
    private ShadowVideoView video(Screen screen) {
        ShadowLooper.idleMainLooper();
        return shadowOf((VideoView) screen.findViewById(R.id.videoView1));
    }

    @Test
    public void eachStepPlaysTheClipOfItsStep() {
        // Pairs each step screen with the raw resource name of its clip; OpenAirWay and KeepAirWay
        // share one clip.
        Object[][] clips = {{Consciousness.class, "alert_movie"}, {BreathingTest.class, "brathing_test"},
                {ThirtyChestCompressions.class, "chest_compression"}, {OneToSixBreath.class, "one_to_six"},
                {OpenAirWay.class, "open_air_way"}, {KeepAirWay.class, "open_air_way"},
                {PulseTest.class, "pulse_test"}, {TwoBreath.class, "two_breath"},
                {KeepWounded.class, "wait_for_ambulance"}, {Secretions.class, "secrations"}};
        for (Object[] clip : clips) {
            // The unchecked cast relies on every first element in the table being a Screen
            // subclass.
            ShadowVideoView video = video(Robolectric.setupActivity((Class<? extends Screen>) clip[0]));
            Uri uri = Uri.parse(video.getVideoURIString());
            assertEquals("cpr.cpr", uri.getAuthority());
            // The last URI segment is a numeric resource id, so a clip referenced by name instead
            // would fail to parse here.
            int id = Integer.parseInt(uri.getLastPathSegment());
            assertEquals(clip[1], app.getResources().getResourceEntryName(id));
            assertEquals("raw", app.getResources().getResourceTypeName(id));
            assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        }
    }

    @Test
    public void theClipRestartsOnCompletionAndOnTouch() {
        ThirtyChestCompressions screen = Robolectric.setupActivity(ThirtyChestCompressions.class);
        VideoView view = screen.findViewById(R.id.videoView1);
        ShadowVideoView video = video(screen);
        // Stopping first means a START state afterwards can only come from the completion callback
        // restarting it.
        view.stopPlayback();
        video.getOnCompletionListener().onCompletion(null);
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        view.stopPlayback();
        long now = SystemClock.uptimeMillis();
        // A touch-down at the origin must be consumed and must restart the stopped clip.
        assertTrue(screen.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0)));
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }

    /**
     * Shared by both schema tests: takes the schema screen opened from the given screen via next
     * and checks its picture was built from the expected drawable id.
     */
    private DisplaySchema openSchema(Screen screen, int image) {
        ShadowLooper.idleMainLooper();
        DisplaySchema schema = next(screen, DisplaySchema.class);
        ImageView picture = schema.findViewById(R.id.displaySchemaPicture);
        assertEquals(image, shadowOf(picture.getDrawable()).getCreatedFromResId());
        return schema;
    }

    @Test
    public void theSchemaButtonOpensTheStepsSchemaAndCloseFinishesIt() {
        Screen screen = Robolectric.setupActivity(PulseTest.class);
        screen.findViewById(R.id.schemaImage).performClick();
        // Opening the schema hides the full-screen layout of the step screen before the schema
        // screen is checked.
        assertEquals(View.GONE, screen.findViewById(R.id.FullScreenLayout).getVisibility());
        DisplaySchema schema = openSchema(screen, R.drawable.pulse_test_schema);
        schema.findViewById(R.id.close).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(schema.isFinishing());
    }

    @Test
    public void theSchemaItemOpensTheSchemaAndBackFinishesIt() {
        // Set before launch because the screen reads it during creation.
        ThirtyChestCompressions.setCompressionsTime(2);
        Screen screen = Robolectric.setupActivity(ThirtyChestCompressions.class);
        tapItem(screen, R.id.schemaImage);
        DisplaySchema schema = openSchema(screen, R.drawable.compression_and_breaths_schema);
        schema.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue(schema.isFinishing());
    }
}

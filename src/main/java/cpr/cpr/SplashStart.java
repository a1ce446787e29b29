/*
 * Opening splash screen that records the screen size category and the emergency number, marks call
 * support in preferences, then plays two text animations in sequence. The end of the first
 * animation starts the second. The end of the second opens the main screen, or the disclaimer when
 * it has not been approved. The start of the first animation also schedules a six-second Timer
 * task that opens the same screen, so the app moves on even if the animations never finish.
 * finishSplashAndStartApplication and onStop cancel that timer.
 */
package cpr.cpr;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import cpr.cpr.emergency.DetermineEmergencyNumber;

import java.util.Timer;
import java.util.TimerTask;

public class SplashStart extends TemplateScreen {

    private Animation animationStartLeftToRight;
    private Animation animationStartRightToCenter;
    private TextView textView;
    public Activity currentActivity = this;
    private Timer timer;
    private SharedPreferences preferences;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_start);

        // The application object is StaticSettings. The screen size is set here unconditionally,
        // replacing any value set by TemplateScreen.onCreate.
        StaticSettings appSetting = ((StaticSettings) getApplicationContext());
        appSetting.setScreenSize(getScreenSizeObject());

        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setEmergencyNumber();
        setPhoneSupportedFlag();
    }

    @Override
    protected void onStart() {
        super.onStart();
        animationStartLeftToRight = AnimationUtils.loadAnimation(this,
                R.anim.start_application_screen_animation_left_to_right);

        animationStartRightToCenter = AnimationUtils.loadAnimation(this,
                R.anim.start_application_screen_animation_right_to_center);

        animationStartLeftToRight.reset();

        textView = (TextView) findViewById(R.id.splash_start_screen_text_view);

        textView.clearAnimation();
        textView.startAnimation(animationStartLeftToRight);

        animationStartLeftToRight.setAnimationListener(new AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                // Fallback: start the application even if the animations do not finish.
                timer = new Timer("Start timer for animation");
                startApp t = new startApp();
                // java.util.Timer runs this task on its own background thread after 6000 ms.
                timer.schedule(t, 6000);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                textView.clearAnimation();
                textView.startAnimation(animationStartRightToCenter);

            }
        });

        animationStartRightToCenter.setAnimationListener(new AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {


            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {


                finishSplashAndStartApplication();
            }
        });
    }

    /**
     * Cancels the pending fallback once the splash is left, so it opens no screen afterwards;
     * onStart restarts the animations, and their start schedules a new fallback.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (timer != null) {
            timer.cancel();
        }
    }

    private void finishSplashAndStartApplication() {
        Intent mainScreen = null;
        // The approval flag defaults to false, so a fresh install goes to DisclaimerPage first.
        if (preferences.getBoolean("disclaimerPageApprovedV1", false)) {
            mainScreen = new Intent(currentActivity, Main.class);
        } else {
            mainScreen = new Intent(currentActivity, DisclaimerPage.class);
        }

        startActivity(mainScreen);

        try {
            // The splash stays one more second after the next screen is started. The fallback
            // timer is then cancelled so its pending task cannot start the next screen a second
            // time.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        timer.cancel();
        finish();
    }

    @Override
    public void onClick(View v) {

    }

    private void setEmergencyNumber() {
        DetermineEmergencyNumber phoneNumber = new DetermineEmergencyNumber(
                this);
        phoneNumber.SetNumber();
    }

    private void setPhoneSupportedFlag() {
        // isPhoneSupported uses only the context passed in, so a plain instance works here.
        StaticSettings setting = new StaticSettings();
        if (setting.isPhoneSupported(this)) {
            // If we supported call to emergency - enable call number.
            preferences.edit().putBoolean("displayCall", true).commit();
        }
    }

    class startApp extends TimerTask {

        @Override
        public void run() {
            finishSplashAndStartApplication();

        }

    }
}

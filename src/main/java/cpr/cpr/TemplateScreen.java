/*
 * Base activity shared by the app's screens: it sets the window pixel format, makes sure the
 * application holds a screen size category, and loads default preferences. It builds the options
 * menu for old and new API levels. Menu picks go to info screens, settings, share and rate
 * intents, restart, exit or an emergency call. A quit dialog uses this class as its button
 * listener; choosing quit sets the static isTheUserAlreadyQuitTheProgram flag and runs the close
 * command. The next onResume of any subclass clears that flag and restarts from SplashStart.
 */
package cpr.cpr;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import cpr.cpr.call.CallFromMoviesScreen;
import cpr.cpr.commands.CloseApplicationCommand;
import cpr.cpr.commands.RestartApp;
import cpr.cpr.helper.Helper;
import cpr.cpr.screenSizeObject.ScreenSizeLarge;
import cpr.cpr.screenSizeObject.ScreenSizeNormal;
import cpr.cpr.screenSizeObject.ScreenSizeSmall;
import cpr.cpr.screenSizeObject.ScreenSizeXtraLarge;

import java.lang.reflect.Field;

public abstract class TemplateScreen extends Activity implements
        android.view.View.OnClickListener, DialogInterface.OnClickListener {

    protected static final int NOTIFICATION_ID = 2;
    protected static final int REQUEST_CODE = 1;

    protected boolean userChoseToRestart = false; // When set, the positive
    // dialog button opens the main
    // screen instead of quitting.
    protected Class<?> className = null; //Activity class passed to the notification bar.

    protected String headerTextToSpeech = new String();
    protected String buttonTextToSpeech = null;
    protected TextToSpeech textToSpeech = null;
    protected SharedPreferences preferences;

    private static final int SCREENLAYOUT_SIZE_SMALL = 1;
    private static final int SCREENLAYOUT_SIZE_NORMAL = 2;
    private static final int SCREENLAYOUT_SIZE_LARGE = 3;
    private static final int SCREENLAYOUT_SIZE_XLARGE = 4;

    /**
     * Holds the last command run from a menu pick or the quit dialog.
     */
    private ApplicationCommand command;

    /**
     * Static and public, so it is shared by every screen; set on quit and cleared by the next
     * onResume.
     */
    public static Boolean isTheUserAlreadyQuitTheProgram = false;

    /**
     * Dialog button values for the quit dialog.
     */
    static final int QUIT = -1;
    /**
     * These match DialogInterface.BUTTON_POSITIVE (-1) and BUTTON_NEGATIVE (-2), so the quit
     * dialog's positive button is QUIT and its negative button is STAY.
     */
    static final int STAY = -2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.RGBA_8888);
        setScreenSizeObject();
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.about: // Activity - about
            {
                Intent aboutScreen = new Intent(this, About.class);
                startActivity(aboutScreen);
                Helper.showToast(this, getString(R.string.get_back));
                break;
            }
            case R.id.userGuide: // Activity - User guide
            {
                Intent userGuideScreen = new Intent(this, UserGuide.class);
                startActivity(userGuideScreen);
                Helper.showToast(this, getString(R.string.get_back));
                break;
            }
            case R.id.settings: // Activity - Settings
            {
                Intent settings = new Intent(this, Settings.class);

                startActivity(settings);
                Helper.showToast(this, getString(R.string.save_settings));
                break;
            }

            case R.id.restartApplication: // Restart application
            {
                restartApplication();
                break;
            }

            case R.id.exit: // Exit application
            {
                // Exit runs the close command directly, without the quit dialog and without
                // setting the quit flag.
                command = new CloseApplicationCommand(this);
                command.runCommand();
                break;
            }
            case R.id.rate: // Activity - RATE APPLICATION
            {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Unlike SplashFinish, these store and share intents add no task flags and leave
                // this screen running.
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=cpr.cpr&hl=en"));
                startActivity(intent);
                break;
            }
            case R.id.share: // Activity - SHARE APPLICATION
            {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share_app_sentence) +
                        " https://play.google.com/store/apps/details?id=cpr.cpr&hl=en");
                sendIntent.setType("text/plain");
                startActivity(sendIntent);
                break;
            }
        }

        // Action bar items exist only on Honeycomb and later, so they are matched in a second
        // switch; every pick, known or not, returns true.
        if (StaticSettings.isHoneYCombVersionOrUp()) {
            switch (item.getItemId()) {
                case R.id.action_restart: // Restart application
                {
                    restartApplication();
                    break;
                }
                case R.id.action_call: {
                    makeTheCall();
                    break;
                }
            }
        }
        return true;
    }


    @Override
    protected void onResume() {
        super.onResume();
        setScreenSizeObject();

        // The flag is cleared before SplashStart starts, so the restart does not repeat on the
        // following resume. CLEAR_TOP removes activities above an existing SplashStart in the
        // task.
        if (isTheUserAlreadyQuitTheProgram) {
            isTheUserAlreadyQuitTheProgram = false;
            Intent splashStartScreen = new Intent(this, SplashStart.class);
            splashStartScreen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(splashStartScreen);
        }
    }

    /**
     * Sets the size only when none is stored, so the category is computed once per application
     * object unless SplashStart replaces it.
     */
    private void setScreenSizeObject() {
        StaticSettings appSetting = ((StaticSettings) getApplicationContext());
        if (appSetting.getScreenSize() == null) {
            appSetting.setScreenSize(getScreenSizeObject());
        }
    }

    @SuppressLint("NewApi")
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater inflater = getMenuInflater();
        // Code for HoneyComb version and greater
        if (StaticSettings.isHoneYCombVersionOrUp()) {
            // Both menu resources are inflated into the same menu. The call item is then removed
            // when the device has no phone radio and displayCall was never set.
            inflater.inflate(R.menu.menu_above_honeycomb, menu);

            inflater.inflate(R.menu.action_bar, menu);
            // The action bar title is hidden; getActionBar exists only from Honeycomb, hence the
            // NewApi suppression.
            getActionBar().setDisplayShowTitleEnabled(false);
            removePhoneIconIfNotSupported(menu);
        } else {
            // Code for versions below HoneyComb
            inflater.inflate(R.menu.menu, menu);
        }

        return true;
    }

    public void displayNotification(String msg) {
        (new Helper()).getNotificationBar().display(this, className, msg);
    }

    /**
     * Creating alert dialog that displayed when uses tries to exit the application. There is 2 options, stay or quit
     * and stay in the application.
     */
    public void exitOptionsDialog() {

        // This activity is the listener for both buttons, so the choice arrives in
        // onClick(DialogInterface, int).
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this)
                .setTitle(getString(R.string.sureQuit))
                .setNegativeButton(getString(R.string.stay), this)
                .setPositiveButton(getString(R.string.quit), this);
        alertDialog.show();
    }

    protected void startSplashScreenFinish() {
        command = new CloseApplicationCommand(this);
        command.runCommand();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Quit with userChoseToRestart opens Main instead of closing. Quit otherwise marks the
        // program as quit and runs the close command. STAY or any other button does nothing here.
        if (which == QUIT && userChoseToRestart) {
            Intent mainScreen = new Intent(this, Main.class);
            startActivity(mainScreen);
        } else if (which == QUIT) {
            isTheUserAlreadyQuitTheProgram = true;
            startSplashScreenFinish();
        }
    }

    public static Boolean getIsTheUserAlreadyQuitTheProgram() {
        return isTheUserAlreadyQuitTheProgram;
    }

    public static void setIsTheUserAlreadyQuitTheProgram(
            Boolean isTheUserAlreadyQuitTheProgram) {
        TemplateScreen.isTheUserAlreadyQuitTheProgram = isTheUserAlreadyQuitTheProgram;
    }
    
    protected void restartApplication() {
        command = new RestartApp(this);
        command.runCommand();
	}

    protected void makeTheCall() {
        CallForHelp callForHelp = new CallFromMoviesScreen();
        callForHelp.callForHelp(this);
    }

    public ScreenSize getScreenSizeObject() {

        Configuration conf = getResources().getConfiguration();
        // retrieving the hidden field screenLayout using reflection
        int screenLayout = 1;
        try {
            Field field = conf.getClass().getDeclaredField("screenLayout");
            screenLayout = field.getInt(conf);

        } catch (Exception ex) {
        }

        // The low bits hold the size class: for example 0x13 & 0x0F = 3, which selects
        // ScreenSizeLarge. 0, the undefined size, falls to the normal default.
        int newScreenLayout = (screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK);

        if (newScreenLayout == Configuration.SCREENLAYOUT_SIZE_SMALL) {
            return new ScreenSizeSmall();
        } else if (newScreenLayout == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
            return new ScreenSizeNormal();
        } else if (newScreenLayout == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            return new ScreenSizeLarge();
        } else if (newScreenLayout == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            return new ScreenSizeXtraLarge();
        } else {
            // Set default size to normal size.
            return new ScreenSizeNormal();
        }
    }

    private void removePhoneIconIfNotSupported(Menu menu) {
        // A plain instance suffices because the check only uses the context passed in.
        StaticSettings setting = new StaticSettings();
        if (!setting
                .isPhoneSupportedAndNeedToBeDisplayed(this)) {
            menu.removeItem(R.id.action_call);
        }
    }
}

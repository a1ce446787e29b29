/*
 * Shows a quit confirmation dialog. On the quit button it marks the program as quit, removes the
 * status-bar notification and starts SplashFinish with a timer extra. The instance is the dialog's
 * listener, so the constructor's context serves both the dialog and the click.
 */
package cpr.cpr.commands;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import cpr.cpr.ApplicationCommand;
import cpr.cpr.DisplayNotificationBar;
import cpr.cpr.R;
import cpr.cpr.SplashFinish;
import cpr.cpr.TemplateScreen;
import cpr.cpr.helper.Helper;

public class CloseApplicationCommand implements DialogInterface.OnClickListener, ApplicationCommand{
    /**
     * Same value as DialogInterface.BUTTON_POSITIVE, the button labelled quit; the stay button
     * only closes the dialog.
     */
    private static final int QUIT = -1;    
    protected static final int NOTIFICATION_ID=2;
    private Context context;
    
    public CloseApplicationCommand(Context context)
    {
    	this.context = context;
    }

	@Override
	public void runCommand() {
		new AlertDialog.Builder(context).setTitle(context.getString(R.string.sureQuit)).setNegativeButton(context.getString(R.string.stay), this)
        .setPositiveButton(context.getString(R.string.quit), this).show();		
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {			
		if(which == QUIT){ 	
				startSplashFinish();
		}	
	}
	
	private void startSplashFinish(){
		// Runs before SplashFinish is requested, so the quit flag is set and the notification is
		// cancelled first.
		setCloseApplication();
		Intent finishSplashScreen = new Intent(context, SplashFinish.class);
		finishSplashScreen.putExtra("closeActivityWithTimer", "true");
		context.startActivity(finishSplashScreen);
	}

	public void setCloseApplication(){
		//Upon Quit - clear the status bar
		TemplateScreen.setIsTheUserAlreadyQuitTheProgram(true);
		DisplayNotificationBar displayNotificationBar=new Helper().getNotificationBar();
		displayNotificationBar.removeNotification(context);
	}
}

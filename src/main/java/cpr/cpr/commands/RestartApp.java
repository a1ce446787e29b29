/*
 * Asks the user to confirm a restart and, on the positive button, starts the Main activity from
 * the stored context; the stay button only closes the dialog.
 */
package cpr.cpr.commands;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import cpr.cpr.ApplicationCommand;
import cpr.cpr.Main;
import cpr.cpr.R;

public class RestartApp implements DialogInterface.OnClickListener, ApplicationCommand {
    /**
     * Same value as DialogInterface.BUTTON_POSITIVE, the restart button.
     */
    private final static int RESTART = -1;  
    private Context context = null;
    
    public RestartApp(Context context){
		this.context=context;
    }
    
	@Override
	public void runCommand() {
		buildRestartDialog();
	}
	
	private void buildRestartDialog(){
		 new AlertDialog.Builder(context).setTitle(context.getString(R.string.sureRestart)).setNegativeButton(context.getString(R.string.stay), this)
		 .setPositiveButton(context.getString(R.string.restartApplication), this).show();
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {			
		if(which == RESTART){ 			
			// This intent sets no flags, so it adds no back-stack clearing of its own.
			Intent mainScreen=new Intent(context,Main.class);
			context.startActivity(mainScreen);		
		}	
	}
}

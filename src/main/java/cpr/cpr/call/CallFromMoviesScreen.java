/*
 * Asks for confirmation in a dialog, then hands the call to CallFromPreparationsScreen. The
 * instance is its own button listener and keeps the context for the click.
 */
package cpr.cpr.call;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import cpr.cpr.CallForHelp;
import cpr.cpr.R;
import cpr.cpr.helper.Helper;

public class CallFromMoviesScreen implements CallForHelp, DialogInterface.OnClickListener{
    final static int CALL =-1;     
    final static int CANCEL_CALL =-2; 
	private Context context=null;
	
	@Override
	public void callForHelp(Context context) {	
		buildCallDialog(context);
		// Stored after show(), yet set before any click, because onClick only runs later when the
		// user taps.
		this.context=context;
	}
	
	private void buildCallDialog(Context context){

		 new AlertDialog.Builder(context).setTitle(context.getString(R.string.sure_to_call))
		 																		 .setNegativeButton(context.getString(R.string.cancelButton), this)
		 																		 .setPositiveButton(context.getString(R.string.callButton), this).show();			 
	}

	@Override
	public void onClick(DialogInterface dialog, int which){
		// BUTTON_POSITIVE is the call button; the cancel button falls through and only closes the
		// dialog.
		if(which == DialogInterface.BUTTON_POSITIVE)
		{
			Helper.showToast(context,context.getString(R.string.return_application));
			CallForHelp callForHelp=new CallFromPreparationsScreen();			
			callForHelp.callForHelp(context);  			
		}
	} 
}

/*
 * Opens the phone dialer with the stored help number, or shows a no-phone-support toast when
 * isPhoneSupportedAndNeedToBeDisplayed returns false.
 */
package cpr.cpr.call;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;

import cpr.cpr.CallForHelp;
import cpr.cpr.R;
import cpr.cpr.StaticSettings;
import cpr.cpr.helper.Helper;

public class CallFromPreparationsScreen implements CallForHelp {
	SharedPreferences preferences=null;
	 
	@Override
	public void callForHelp(Context context) {
		 boolean needToCallEmergency = new StaticSettings().isPhoneSupportedAndNeedToBeDisplayed(context);
			 
		 if(needToCallEmergency == false){		
			Helper.showToast(context, context.getString(R.string.no_phone_support));
		 }else{
			 	Helper.showToast(context, context.getString(R.string.return_application));
			 	context.startActivity(call(context));
		}
	}
	
	/**
	 * Builds but does not start an ACTION_DIAL intent for "tel:" plus the help_number preference.
	 * ACTION_DIAL only fills in the dialer, so the user still presses call. The notification's
	 * call action reuses this.
	 */
	public Intent call(Context context){
		preferences = PreferenceManager.getDefaultSharedPreferences(context);
		Intent callIntent = new Intent(Intent.ACTION_DIAL);  
		String phoneNumber= preferences.getString("help_number", "");		
	    callIntent.setAction(Intent.ACTION_DIAL);      
	    try {
	    	callIntent.setData(Uri.parse("tel:"+phoneNumber));
	    }catch (Exception e) {
	    	Helper.showToast(context, context.getString(R.string.call_has_failed));
		} 
	    return callIntent;
	}
}

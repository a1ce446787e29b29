/*
 * Single-method contract for an action that calls for help, run from the given Android Context.
 */
package cpr.cpr;

import android.content.Context;

public interface CallForHelp {
	void callForHelp(Context context);
}

/*
 * Behavior for rounds of thirty chest compressions after the first: the yes button leads to
 * TwoBreath, and the increment hook raises a shared counter.
 */
package cpr.cpr.thertyCompressions;

import android.content.Context;
import android.content.Intent;

import cpr.cpr.R;
import cpr.cpr.ThirtyChestCompressions;
import cpr.cpr.ThirtyChestCompressionsBehavior;
import cpr.cpr.TwoBreath;

public class NotFirstThearthCompression extends ThirtyChestCompressionsBehavior {


    @Override
    public int getSchemaFlowPic() {
        return  R.drawable.compression_and_breaths_schema;
    }

    @Override
    public Intent yesButtonAction(Context activity) {
        return new Intent(activity, TwoBreath.class);
    }

    @Override
    public void incrementCompressionsTimeWhenStartingSetsOfCompretionsAndBreaths() {
        // The counter is a static field of ThirtyChestCompressions, so each call adds one to a
        // count shared across all instances.
        ThirtyChestCompressions.compressionsTime++;
    }
}

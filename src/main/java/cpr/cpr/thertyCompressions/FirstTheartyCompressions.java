/*
 * Behavior for the first round of thirty chest compressions: the yes button leads to OpenAirWay,
 * the flow picture is the chest schema, and the counter hook is left empty.
 */
package cpr.cpr.thertyCompressions;

import android.content.Context;
import android.content.Intent;

import cpr.cpr.OpenAirWay;
import cpr.cpr.R;
import cpr.cpr.ThirtyChestCompressionsBehavior;

public class FirstTheartyCompressions extends ThirtyChestCompressionsBehavior {

    @Override
    public Intent yesButtonAction(Context activity) {
        return new Intent(activity, OpenAirWay.class);
    }

    @Override
    public int getSchemaFlowPic() {
        return R.drawable.therty_chest_schema;
    }

    @Override
    public void incrementCompressionsTimeWhenStartingSetsOfCompretionsAndBreaths() {
        // The first set of compressions is not counted
    }
}

/*
 * Chooses how the compressions screen acts from the round count: subclasses supply the flow
 * picture, the yes-button intent and the count increment, and getInstance picks one by whether the
 * count is positive.
 */
package cpr.cpr;

import android.content.Context;
import android.content.Intent;

import cpr.cpr.thertyCompressions.FirstTheartyCompressions;
import cpr.cpr.thertyCompressions.NotFirstThearthCompression;

public abstract class ThirtyChestCompressionsBehavior 
{

	public abstract int getSchemaFlowPic();
	public abstract Intent yesButtonAction(Context context);
	public abstract void incrementCompressionsTimeWhenStartingSetsOfCompretionsAndBreaths();
	public static ThirtyChestCompressionsBehavior getInstance(int compressionTime)
	{
		if (compressionTime>0)
		{
			return new NotFirstThearthCompression();
		
		}
		else
		{
			return new FirstTheartyCompressions();
			
		}
	
	} 
}

/*
 * Reports a throwable through Log.wtf under a fixed tag, only on Froyo or later, where that call
 * exists.
 */
package com.drabedex.bmicalculator.logging;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.Log;

@TargetApi(Build.VERSION_CODES.FROYO)
public final class Logger
{
	public static void logError(Throwable e)
	{
		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO)
			Log.wtf("ExampleBmi", e);
	}
}

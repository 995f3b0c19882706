// Stand-in for an internal class of the AdMob SDK: its log, written to Android's log.
package com.google.ads.util;

import android.util.Log;

public final class b
{
	public static void c(String message)
	{
		Log.e("Ads", message);
	}

	public static void c()
	{
		Log.e("Ads", "");
	}
}

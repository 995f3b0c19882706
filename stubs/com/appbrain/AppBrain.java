// Stand-in for the AppBrain SDK (an ad service, not rebuilt here): it shows no ad.
package com.appbrain;

import android.app.Activity;
import android.content.Context;

public final class AppBrain
{
	public static final class Ads
	{
		/** No interstitial is ever shown. */
		public boolean maybeShowInterstitial(Activity activity)
		{
			return false;
		}
	}

	private static final Ads ads = new Ads();

	/**
	 * Empty here, while the real SDK's init sets the service up.
	 */
	public static void init(Context context)
	{
	}

	public static Ads getAds()
	{
		return ads;
	}
}

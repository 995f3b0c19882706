/*
 * Tells whether an ad is a market ad pointing at the running app's own package.
 */
package com.drabedex.ads;

import android.content.Context;

public final class AdOwnership
{
	public static boolean isOwnAd(Ad ad, Context context)
	{
		return AdType.MARKET.equals(ad.type) &&  ad.link.equals(context.getPackageName());
	}
}

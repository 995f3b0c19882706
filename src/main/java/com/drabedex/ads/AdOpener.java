package com.drabedex.ads;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

public final class AdOpener
{
	public static void openAd(Ad ad, Activity context)
	{
		// A null ad or one without a type is ignored silently; an unknown type only prints a stack
		// trace.
		if (ad == null || TextUtils.isEmpty(ad.type))
			return;

		try
		{
			Intent i = null;
			if (ad == null)
				throw new AdException("Empty ad");
			if (TextUtils.isEmpty(ad.type))
				throw new AdException("Empty ad type");

			if (AdType.MARKET.equals(ad.type))
			{
				i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + ad.link));

				PackageManager pm = context.getPackageManager();
				// Falls back to the web store page when no installed activity handles market
				// links.
				boolean appInstalled = pm.queryIntentActivities(i, PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
				if(!appInstalled)
					i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://market.android.com/details?id=" + ad.link));
			}
			else if (AdType.HTTP.equals(ad.type))
				i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://" + ad.link));
			else if (AdType.HTTPS.equals(ad.type))
				i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://" + ad.link));
			else
				throw new AdException("Unknown ad type");

			context.startActivity(i);
			SharedPreferences prefs = context.getSharedPreferences(AdConstants.PREFS_NAME, 0);
			// After opening, the ad's stored count is set to its show limit, keyed by image url,
			// in the ad preferences that the banner's pick reads, so the ad is not shown again.
			prefs.edit().putInt(ad.imageUrl, ad.maxShows).commit();
		} catch (AdException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Opens the store page of a package as a market ad; the package stands as its key too.
	 */
	public static void openStorePage(String packageName, Activity context)
	{
		Ad ad = new Ad();
		ad.type = AdType.MARKET;
		ad.link = packageName;
		ad.imageUrl = packageName;
		openAd(ad, context);
	}
}

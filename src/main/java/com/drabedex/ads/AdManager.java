/*
 * Base class for ad consumers: the constructor opens the ad preference file from the context, and
 * subclasses keep the ad list behind getAds and setAds.
 */
package com.drabedex.ads;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;

public abstract class AdManager
{
	public BannerListener listener;
	public Context context;
	public Ad currentAd;
	public SharedPreferences prefs;
	public String url;


	public AdManager(String url, Context context)
	{
		this.url = url;
		this.context = context;
		this.prefs = this.context.getSharedPreferences(AdConstants.PREFS_NAME, 0);
	}

	public abstract List getAds();
	public abstract void setAds(List ads);
	/**
	 * Fetches from url only when the list is null or empty, so a loaded list is never refreshed;
	 * fetch failures propagate as AdException.
	 */
	public final boolean ensureAdsLoaded() throws AdException
	{
		if (getAds() == null || getAds().size() == 0)
			setAds(AdLoader.fetchAds(url));

		return true;
	}
}

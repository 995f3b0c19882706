/*
 * Picks an ad off the main thread and then shows it on the main thread. doInBackground loads the
 * ad list if needed and chooses an ad into the banner's currentAd. It either rotates through
 * eligible ads using per-ad show counts and a saved index, or steps through them in order.
 * onPostExecute then shows a cached bitmap, queues a download, or reports an error or no ads to
 * the listener. The failed flag carries a background exception over to the main-thread callback.
 */
package com.drabedex.ads.banner;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.drabedex.ads.Ad;
import com.drabedex.ads.AdConstants;
import com.drabedex.ads.BannerListener;
import com.drabedex.ads.AdOwnership;
import com.drabedex.ads.image.BitmapCache;
import com.drabedex.ads.image.DownloadTask;
import com.drabedex.ads.image.ImageClickListener;
import com.drabedex.ads.image.ImageLoader;
import com.drabedex.ads.image.ImageRequest;

import java.lang.ref.SoftReference;
import java.util.Locale;

public final class AdLoadTask extends AsyncTask<Object, Object, Void>
{
	/**
	 * Written in the background and read in onPostExecute; volatile makes the write visible across
	 * the two threads.
	 */
	private   volatile boolean failed  =  false;
	final      AdBannerView    bannerView;
	
	/**
	 * Instantiates this class.
	 * @param bannerView - the banner view associated with this class.
	 */
	public AdLoadTask(AdBannerView bannerView)
	{
		this.bannerView = bannerView;
	}

	/**
	 * Picks the next ad into {@link AdBannerView#currentAd}.
	 * Also takes care of updating the show counter of the picked ad and {@link AdConstants#PREFS_INDEX_KEY} in the configuration file.
	 */
	@Override
	protected final Void doInBackground(Object... o)
	{
		return loadNextAd();
	}
	
	private Void loadNextAd()
	{
		try
        {
        	bannerView.ensureAdsLoaded();
    		if (bannerView.getAds() != null && bannerView.getAds().size() != 0)
    		{
    			// Rotating mode starts one past the saved index, wraps around, and checks each ad
    			// once; with 3 ads and a saved index of 2, it checks ads 0, 1 and 2.
    			if (!bannerView.sequential)
    			{
    				String currentLang;
    				SharedPreferences prefs = bannerView.prefs;
    				currentLang = Locale.getDefault().getLanguage();
    				int index   = prefs.getInt(AdConstants.PREFS_INDEX_KEY, 0);
					for (int i = 0; i < bannerView.getAds().size(); i++)
					{
						index++;
						if (index >= bannerView.getAds().size())
							index = 0;
						Ad checkedAd = (Ad) bannerView.getAds().get(index);
						// Own-app ads are skipped, as are ads whose stored count, keyed by image
						// url, has reached maxShows; when the count is missing, maxShows stays 0,
						// which an unshown count of 0 already reaches.
						if (AdOwnership.isOwnAd(checkedAd, bannerView.context))
							continue;
						int count = prefs.getInt(checkedAd.imageUrl, 0);
						if (count >= checkedAd.maxShows)
							continue;
						
						//
						// COMPARES THE LANGUAGES
						//
						String selectedLang;
						if (TextUtils.isEmpty(currentLang))
							selectedLang = AdConstants.defaultLanguage;
						else
							selectedLang = currentLang;
								
						boolean eligible = false;
						
						// A default-language ad is eligible unless the current language appears in
						// its comma-separated exclude list; for example, excludes "de,fr" with
						// current "fr" makes it ineligible.
						if (AdConstants.defaultLanguage.equals(checkedAd.language))
						{
							// when the ad is default language, check if its
							// NOT EXCLUDED, and if not then SHOW IT
							
							String excludes    = checkedAd.excludeLanguages;							
							if (!excludes.equals(""))
							{
								String[] exclLang = excludes.split(","); 
								if (exclLang != null && exclLang.length != 0)
								{
									boolean found = false;
									for (int k = 0; k < exclLang.length; ++k)
									{
										if (selectedLang.equals(exclLang[k]))
										{
											found = true;
											break;
										}
									}
									if (!found)
										eligible = true;
								}
								else
								{
									eligible = true;
								}
							}
							else
							{
								eligible = true;
							}
						}
						else
						{
							// an ad for a specific language is shown only
							// when it matches the selected language
							
							boolean adLanguageIsDefault     = AdConstants.defaultLanguage.equals(checkedAd.language);
							// On this branch the ad language is never the default, so only an
							// exact match with the current language makes it eligible.
							if (!adLanguageIsDefault)
								eligible = selectedLang.equals(checkedAd.language);
							else
								eligible = true;
						}
							
						// The show count and the index are committed together, so the next run
						// starts after this ad; if no ad qualifies, currentAd keeps its previous
						// value.
						if (eligible)
						{
							count++;
							prefs.edit().putInt(checkedAd.imageUrl, count).putInt(AdConstants.PREFS_INDEX_KEY, index).commit();
							bannerView.currentAd = (Ad) bannerView.getAds().get(index);
							break;
						}
					}
    			}
    			else
    			{ 
    				// SEQUENTIAL AD FETCH
    				
    				int index = bannerView.prefs.getInt(AdConstants.PREFS_INDEX_KEY, 0);
					// Sequential mode skips own-app ads from the saved index with wrap-around;
					// with 3 ads and ad 2 being an own ad at index 2, it shows ad 0 and saves 1.
					// If every ad is an own ad, the starting ad is shown anyway.
					if (index < bannerView.getAds().size())
    				{
						for (int i = 0; i < bannerView.getAds().size(); i++)
						{
							Ad checkedAd = (Ad) bannerView.getAds().get(index);
							if (!AdOwnership.isOwnAd(checkedAd, bannerView.context))
								break;

							index++;
                            if (index >= bannerView.getAds().size())
                                index = 0;
						}
						
						bannerView.currentAd = (Ad) bannerView.getAds().get(index);
						// The saved value may equal the list size; the next run then takes the
						// out-of-range branch and restarts at ad 0.
						bannerView.prefs.edit().putInt(AdConstants.PREFS_INDEX_KEY, index + 1).commit();
    				}
    				else
    				{
    					// A saved index past the end, for example after the last ad was shown,
    					// restarts at ad 0 without the own-app check.
    					bannerView.currentAd = (Ad) bannerView.getAds().get(0);
    					bannerView.prefs.edit().putInt(AdConstants.PREFS_INDEX_KEY, 1).commit();
    				}
    			}
    		}
    		else
    			bannerView.currentAd = null;
        } catch (Exception e)
        {
        	// The exception is only recorded, so onPostExecute reports onError, unless currentAd
        	// still holds an earlier ad.
        	failed = true;
        }
		return null;
	}
	
	@SuppressWarnings("deprecation")
	@Override
	protected final void onPostExecute(Void result)
	{
		super.onPostExecute(result);
		try
		{
			if (bannerView.currentAd != null)
			{
				bannerView.adLoaded = true;
				ImageLoader imageLoader = bannerView.imageCache;
				Ad ad = bannerView.currentAd;
				ImageView imageView = bannerView.imageView;
				BannerListener listener = bannerView.listener;
				imageLoader.viewUrls.put(imageView, ad.imageUrl);

				// use the cached bitmap if it is still in memory
				BitmapCache bitmapCache = imageLoader.cache;
				String imageUrl = ad.imageUrl;
				Bitmap bitmap;
				// The cache holds soft references, so a present key can still yield null once the
				// bitmap has been reclaimed; both cases fall through to a download.
				if (!bitmapCache.entries.containsKey(imageUrl))
					bitmap = null;
				else
					bitmap = (Bitmap) ((SoftReference) bitmapCache.entries.get(imageUrl)).get();

				if (bitmap != null)
				{
					imageView.setImageBitmap(bitmap);
					imageView.setVisibility(View.VISIBLE);
					imageView.setOnClickListener(new ImageClickListener(imageLoader, ad, imageView));
					if (listener != null)
						listener.onAdShown();
				}
				else
				{
					// On a cache miss, the image is downloaded on the loader's executor, and the
					// listener travels with the request instead of being called here.
					ImageRequest request = new ImageRequest(ad, imageView, listener);
					imageLoader.executor.submit(new DownloadTask(imageLoader, request));
				}
			}
			else if (failed)
			{
				if (bannerView.listener != null)
					bannerView.listener.onError();
			}
			else
			{
				// With no ad and no failure, either the list was empty or no ad was eligible, and
				// this is reported as onNoAds.
				if (bannerView.currentAd == null)
					if (bannerView.listener != null)
						bannerView.listener.onNoAds();
			}
		}
		catch (Exception e)
		{}
	}
}

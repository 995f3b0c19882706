package com.drabedex.ads.banner;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.drabedex.ads.AdManager;
import com.drabedex.ads.image.ImageLoader;

import java.util.List;

/**
 * Class that manages fetching and displaying ad banners.<br>
 * You can take a look at {@link AdLoadTask} to see how the next ad is picked and displayed.<br>
 * Usage:<br><br>
 * <em>OnCreate of your activity</em><br>
 * <code>adBannerView = new AdBannerView(yourParentFrameLayout, yourXmlAddress);</code><br><br>
 * <em>At any time - maybe this is when the ads are hidden</em><br>
 * <code>adBannerView.hide();</code><br><br>
 * <em>And at any time when you require your ads to be shown</em><br>
 * <code>adBannerView.show();</code><br><br>
 * That's it.
 */
public final class AdBannerView extends AdManager
{
	/**
	 * Static, so every banner in the process shares one list; the first list loaded serves banners
	 * built with other urls too.
	 */
	static   List       cachedAds;
	public   ImageView  imageView;
	public   ViewGroup  container;
	public   Activity   activity;
	public   boolean    hidden = false;
	public   ImageLoader imageCache;
	public   boolean    sequential;
	/**
	 * Set once an ad has been shown, so a later load shows it again at once.
	 */
	public   boolean    adLoaded;
	
	/**
	 * Will set up everything for the AdBannerView and add its image view to the parent view.<br>
	 * @param	parentView - ViewGroup that will be used as base for ad view.
	 * @param	xmlAddress - link to directory where advertisement xml and images are found.
	 */
	public AdBannerView(ViewGroup parentView, String xmlAddress)
	{
		super(xmlAddress, parentView.getContext());
		
		// The parent must belong to an Activity, or this cast throws.
		this.activity = (Activity) parentView.getContext();
		this.container = parentView;
		
		imageCache = new ImageLoader();

		imageView = new ImageView(activity, null);
		// Stays hidden until a bitmap is set by AdLoadTask.
		imageView.setVisibility(View.GONE);

		DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
		// 320x50 dp converted to pixels; at density 2.0 that is 640x100.
		int lWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 320, metrics);
		int lHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, metrics);
		imageView.setLayoutParams(new ViewGroup.LayoutParams(lWidth, lHeight));
		container.addView(imageView);
	}
	
	/**
	 * Called to hide ads.
	 */
	public final void hide()
	{
		if (imageView == null || container == null)
			return;
		try
		{
			container.removeView(imageView);
			hidden = true;
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Called to show ads.
	 * <br>Removes the ad view from its container and adds it again.
	 */
	public final void show()
	{
		// Removing first keeps addView from throwing for a view that already has a parent, and
		// puts the view last in the container.
		hide();
		try
		{
			container.addView(imageView);
			hidden = false;
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	@Override
	public final List getAds()
	{
		return cachedAds;
	}
	@Override
	public final void setAds(List ads)
	{
		cachedAds = ads;
	}
}

/*
 * Bundles the ad, the target view and a listener that travel together from download to display;
 * the listener may be null, which skips the callbacks.
 */
package com.drabedex.ads.image;

import android.widget.ImageView;

import com.drabedex.ads.Ad;
import com.drabedex.ads.BannerListener;

public final class ImageRequest
{
	public Ad source;
	public ImageView imageView;
	public BannerListener listener;

	public ImageRequest(Ad source, ImageView imageView, BannerListener listener)
	{
		this.source = source;
		this.imageView = imageView;
		this.listener = listener;
	}
}

/*
 * Opens a fixed ad when its view is clicked, taking the Activity from the image view given at
 * construction rather than from a request; that view's context must be an Activity.
 */
package com.drabedex.ads.image;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.drabedex.ads.Ad;
import com.drabedex.ads.AdOpener;

public final class ImageClickListener implements View.OnClickListener
{
	final ImageLoader loader;
	private final Ad source;
	private final ImageView imageView;

	public ImageClickListener(ImageLoader loader, Ad adToDisplay, ImageView imageView)
	{
		this.loader = loader;
		this.source = adToDisplay;
		this.imageView = imageView;
	}

	@Override
	public final void onClick(View view)
	{
		AdOpener.openAd(source, (Activity) imageView.getContext());
	}
}

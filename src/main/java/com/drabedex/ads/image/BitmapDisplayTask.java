/*
 * Runs on the UI thread to put a downloaded bitmap into the request's view, or to report a failed
 * download to the request's listener.
 */
package com.drabedex.ads.image;

import android.graphics.Bitmap;
import android.view.View;

final class BitmapDisplayTask implements Runnable
{
	Bitmap bitmap;
	ImageRequest request;
	final ImageLoader loader;

	public BitmapDisplayTask(ImageLoader loader, Bitmap bitmap, ImageRequest request)
	{
		this.loader = loader;
		this.bitmap = bitmap;
		this.request = request;
	}

	@Override
	public final void run()
	{
		if (request == null)
			return;

		// Skips both callbacks when the view has been reassigned to another URL since the download
		// started.
		if (loader.isStale(this.request))
			return;

		if (bitmap != null)
		{
			request.imageView.setImageBitmap(bitmap);
			request.imageView.setVisibility(View.VISIBLE);
			request.imageView.setOnClickListener(new DisplayClickListener(this));
			if (request.listener != null) request.listener.onAdShown();
		}
		else
		{
			if (request.listener != null) request.listener.onError();
		}
	}
}

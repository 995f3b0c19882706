/*
 * Runs on a pool thread to fetch a request's image, cache it by URL, and hand it to a display task
 * on the UI thread.
 */
package com.drabedex.ads.image;

import android.app.Activity;
import android.graphics.Bitmap;

import java.lang.ref.SoftReference;

public final class DownloadTask implements Runnable
{
	ImageRequest request;
	final ImageLoader loader;

	public DownloadTask(ImageLoader loader, ImageRequest request)
	{
		this.loader = loader;
		this.request = request;
	}

	@Override
	public final void run()
	{
		if (loader.isStale(this.request))
			return;

		Bitmap bitmap = ImageLoader.downloadBitmap(request.source.imageUrl);
		loader.cache.entries.put(request.source.imageUrl, new SoftReference<Bitmap>(bitmap));

		// Checked again because the view may be rebound to another URL during the blocking
		// download.
		if (loader.isStale(this.request))
			return;

		BitmapDisplayTask displayTask = new BitmapDisplayTask(loader, bitmap, request);
		Activity activity = (Activity) request.imageView.getContext();
		activity.runOnUiThread(displayTask);
	}
}

/*
 * Owns the shared state for asynchronous ad image loading: a URL-keyed bitmap cache, a five-thread
 * pool, and a record of which URL each ImageView currently expects.
 */
package com.drabedex.ads.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ImageLoader
{
	/**
	 * Synchronized and weakly keyed, so pool threads can read it and views that are garbage
	 * collected drop their entries.
	 */
	public Map<ImageView, String> viewUrls;
	public BitmapCache cache;
	public ExecutorService executor;

	public ImageLoader()
	{
		cache = new BitmapCache();
		viewUrls = Collections.synchronizedMap(new WeakHashMap<ImageView, String>());
		executor = Executors.newFixedThreadPool(5);
	}

	/**
	 * Any failure, including a connect or read timeout of 5000 ms, is printed and yields null.
	 */
	static Bitmap downloadBitmap(String url)
	{
		try
		{
			URL address = new URL(url);
			HttpURLConnection conn = (HttpURLConnection) address.openConnection();
			conn.setConnectTimeout(5000);
			conn.setReadTimeout(5000);
			conn.setInstanceFollowRedirects(true);
			return BitmapFactory.decodeStream(conn.getInputStream());
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}

	// True when the view no longer shows the request's image URL
	final boolean isStale(ImageRequest request)
	{
		String tag = viewUrls.get(request.imageView);
		return (tag == null || !tag.equals(request.source.imageUrl));
	}
}

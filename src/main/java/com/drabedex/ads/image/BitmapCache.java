/*
 * Maps image URLs to soft references, so cached bitmaps can be reclaimed under memory pressure.
 */
package com.drabedex.ads.image;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.HashMap;

public final class BitmapCache
{
	public HashMap<String, SoftReference<Bitmap>> entries;

	public BitmapCache()
	{
		entries = new HashMap<String, SoftReference<Bitmap>>();
	}
}

/*
 * Reads a named asset whole into a StringBuilder and returns it.
 */
package com.drabedex.bmicalculator.resources;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

public final class AssetText
{
	/**
	 * The whole text of an asset, read as UTF-8; empty when it can't be read.
	 */
	public static CharSequence read(String assetName, Context context)
	{
		StringBuilder text = new StringBuilder();
		try
		{
			InputStream in = context.getAssets().open(assetName);
			Reader reader = new InputStreamReader(in, "UTF-8");
			char[] buffer = new char[4096];
			// Stops when read returns -1, and appends only the n characters read on each pass.
			for (int n; (n = reader.read(buffer)) > 0; )
				text.append(buffer, 0, n);
			reader.close();
		} catch (IOException e)
		{
		}
		// After an error, whatever was read up to that point is returned.
		return text;
	}
}

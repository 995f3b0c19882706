/*
 * Reports whether a marker file exists at the root of external storage; any exception raised while
 * looking counts as no marker.
 */
package com.drabedex.utils.device;

import android.os.Environment;

import java.io.File;

public final class FileMarkerChecker
{
	/**
	 * The marker: a file named "drabedex.houseads" at the top of the external storage. While it
	 * exists, only house ads are loaded.
	 */
	public static final String MARKER_FILE = "drabedex.houseads";

	public static boolean hasMarkerInFile()
	{
		try
		{
			return new File(Environment.getExternalStorageDirectory(), MARKER_FILE).exists();
		} catch (Exception e)
		{
			return false;
		}
	}
}

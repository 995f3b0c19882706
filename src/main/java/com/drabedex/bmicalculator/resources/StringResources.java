/*
 * Looks up string resources by id, tries to decrypt each one with the shared cipher, unescapes
 * newline, tab and quote sequences, and falls back to the raw text when decryption throws. Single
 * strings are cached by id in StringCache; clearCache drops both the cache and the cipher, so both
 * are recreated on next use.
 */
package com.drabedex.bmicalculator.resources;

import android.content.Context;
import android.content.res.Resources;
import android.util.SparseArray;

import com.drabedex.crypto.AesCipher;

public final class StringResources
{
	public static void clearCache()
	{
		CipherProvider.cipher = null;
		if (StringCache.strings != null)
			StringCache.strings.clear();
		StringCache.strings = null;
	}

	private static String getCachedString(int id, Resources res)
	{
		if (StringCache.strings == null)
			StringCache.strings = new SparseArray<String>();

		String result;
		if (StringCache.strings.indexOfKey(id) >= 0)
			result = (String) StringCache.strings.get(id);
		else
		{
			String str = res.getString(id);
			try
			{
				result = CipherProvider.getCipher().decrypt(str);
				// Decrypted text may contain literal backslash escapes; for example, the two
				// characters backslash and n become one newline.
				result = result.replace("\\n", "\n");
				result = result.replace("\\t", "\t");
				result = result.replace("\\'", "'");
				StringCache.strings.put(id, result);
			} catch (Exception e)
			{
				// Not encrypted: cache and return the raw resource text
				result = str;
				StringCache.strings.put(id, result);
			}
		}
		return result;
	}

	public static String getString(int id, Context context)
	{
		return getCachedString(id, context.getResources());
	}

	/**
	 * Arrays aren't cached, and a failing element ends the loop, leaving the earlier elements
	 * decrypted and the rest raw.
	 */
	public static String[] getStringArray(int id, Context context)
	{
		String[] strings    = context.getResources().getStringArray(id);
		AesCipher cipher = CipherProvider.getCipher();
		try
		{
			for (int i = 0; i < strings.length; i++)
			{
				String result = cipher.decrypt(strings[i]);
				result = result.replace("\\n", "\n");
				result = result.replace("\\t", "\t");
				result = result.replace("\\'", "'");
				strings[i] = result;
			}
		}
		catch (Exception e) {}
		return strings;
	}
}

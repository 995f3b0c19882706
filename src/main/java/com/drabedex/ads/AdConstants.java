/*
 * Static names for the ad preference file and its keys, plus the default language, which is joined
 * once at class initialization.
 */
package com.drabedex.ads;

public final class AdConstants
{
	public static String PREFS_NAME       = "cx"+"a";
	public static String PREFS_INDEX_KEY  = "cx"+"i";
	public static String PREFS_CYCLE_KEY  = "cx"+"ii";
	public static String defaultLangHead  = "e";
	public static String defaultLangTail  = "n";
	public static String defaultLanguage  = defaultLangHead + defaultLangTail;
}

/*
 * Holds the tags under which dialogs are shown and their results matched. Each tag is a distinct
 * single letter assigned in the static initializer.
 */
package com.drabedex.bmicalculator.fragments.dialogs;

public final class DialogKeys
{
	public static String keyOne;
	public static String keyTwo;
	public static String keyThree;
	public static String keyFour;
	public static String keyFive;
	public static String keySix;
	public static String keySeven;
	public static String keyEight;
	@Deprecated
	public static String keyNine;
	@Deprecated
	public static String keyTen;	
	public static String TAG_DELETE_USER;
	public static String TAG_DELETE_HISTORY_ENTRY;
	public static String TAG_DELETE_USER_HISTORY;
	public static String TAG_BACKUP_HISTORY;
	public static String TAG_RESTORE_HISTORY;
	public static String TAG_DELETE_ALL_DATA;
	public static String TAG_NO_ACTION;
	public static String eulaTag;

	static
	{
		// keyNine and keyTen get values, but no tag names them. EulaDialog uses its own tag, "n",
		// which none of these letters repeats.
		keyOne = "a";
		keyTwo = "b";
		keyThree = "c";
		keyFour = "d";
		keyFive = "e";
		keySix = "f";
		keySeven = "g";
		keyEight = "h";
		keyNine = "i";
		keyTen = "j";
		// Each dialog is shown and answered under one of these tags.
		TAG_DELETE_USER = keyOne;
		TAG_DELETE_HISTORY_ENTRY = keyTwo;
		TAG_DELETE_USER_HISTORY = keyThree;
		TAG_BACKUP_HISTORY = keyFour;
		TAG_RESTORE_HISTORY = keyFive;
		TAG_DELETE_ALL_DATA = keySix;
		TAG_NO_ACTION = keySeven;
		eulaTag = keyEight;
	}
}

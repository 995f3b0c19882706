/*
 * Stores and reads a user id as a long under one preferences key, returning 1 when none is saved.
 */
package com.drabedex.bmicalculator.input;

import android.content.SharedPreferences;

public final class UserIdStore
{
	public static long getUserId(SharedPreferences preferences)
	{
		return preferences.getLong("KEY_User", 1L);
	}

	public static void saveUserId(long userId, SharedPreferences preferences)
	{
		preferences.edit().putLong("KEY_User", userId).commit();
	}
}

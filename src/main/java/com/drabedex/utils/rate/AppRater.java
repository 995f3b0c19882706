/*
 * Two preference writes for the prompt's answers, each committed at once through the caller's
 * editor: one sets the stop flag, the other resets the start count to zero and stamps the current
 * time in milliseconds.
 */
package com.drabedex.utils.rate;

import android.content.SharedPreferences;

import java.util.Calendar;

/**
 * What the answers to the rating prompt do to its counters in the "abcd" preferences: "abcde" set
 * stops the prompt, "abcdef" counts the starts and "abcdefg" holds the time counted from.
 */
public final class AppRater
{
	final void stopAsking(SharedPreferences.Editor editor)
	{
		editor.putBoolean("abcde", true).commit();
	}

	final void askLater(SharedPreferences.Editor editor)
	{
		editor.putLong("abcdef", 0).putLong("abcdefg", Calendar.getInstance().getTimeInMillis()).commit();
	}
}

/*
 * Truncates a calendar in place to the start of its day, leaving its date and time zone as they
 * were.
 */
package com.drabedex.utils.date;

import java.util.Calendar;

public final class CalendarUtils
{
	/**
	 * Moves the calendar to midnight at the start of its day.
	 */
	public static void resetTime(Calendar calendar)
	{
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
	}
}

/*
 * Converts a 0 to 23 hour to 12-hour form and back: fromHour(0) gives 12 AM and fromHour(13) gives
 * 1 PM, while toHourOfDay turns 12 AM into 0 and 12 PM into 12 through hour % 12. The AM and PM
 * labels come from the default locale's symbols.
 */
package com.drabedex.utils.date;

import java.text.DateFormatSymbols;

/**
 * An hour of the day in 12-hour form: hour runs 1 to 12, 12 AM is midnight and 12 PM is noon.
 */
public final class AmPmTime
{
	public int hour;
	public boolean isPm;

	public static AmPmTime fromHour(int hourOfDay)
	{
		AmPmTime time = new AmPmTime();
		time.isPm = hourOfDay >= 12;
		time.hour = hourOfDay % 12 == 0 ? 12 : hourOfDay % 12;
		return time;
	}

	public static int toHourOfDay(int hour, boolean isPm)
	{
		return hour % 12 + (isPm ? 12 : 0);
	}

	public static String getAmText()
	{
		return DateFormatSymbols.getInstance().getAmPmStrings()[0];
	}

	public static String getPmText()
	{
		return DateFormatSymbols.getInstance().getAmPmStrings()[1];
	}
}

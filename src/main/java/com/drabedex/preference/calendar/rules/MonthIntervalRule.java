/*
 * Decides whether an instant falls on a schedule that repeats every N months on the start's day of
 * month. check first decides whether the instant's month and year are reached by stepping the
 * start month forward by the interval. In such a month it then requires the instant's day to equal
 * the start's day, or to be the last day of the month when the start's day does not exist there.
 * Separately it reports whether the instant is the start, or lies exactly one hour before or after
 * it, and whether it comes after the start.
 */
package com.drabedex.preference.calendar.rules;

import android.text.format.DateUtils;

import com.drabedex.utils.date.CalendarUtils;

import java.util.Calendar;

public final class MonthIntervalRule implements DateRule
{
	private long startMillis;
	private int dayOfMonth;
	private int monthInterval;

	public MonthIntervalRule(long startMillis, int interval)
	{
		Calendar calendar= Calendar.getInstance();
		calendar.setTimeInMillis(startMillis);
		CalendarUtils.resetTime(calendar);
		this.monthInterval = interval;
		this.startMillis= calendar.getTimeInMillis();
		// Stored once, so day matching uses the start's own day even when Calendar clamps days
		// while stepping months.
		this.dayOfMonth= calendar.get(Calendar.DAY_OF_MONTH);
	}

	@Override
	public final RuleCheck check(long millis)
	{
		Calendar calendar= Calendar.getInstance();
		calendar.setTimeInMillis(millis);
        RuleCheck ruleCheck= new RuleCheck();
        boolean isGoodMonth = false;
        // With an interval of one, every month qualifies, and only the day test and
        // millis>=startMillis below decide.
        if (monthInterval == 1)
            isGoodMonth = true;
        else
        {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(millis);
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            c.setTimeInMillis(startMillis);
            int startYear = c.get(Calendar.YEAR);
            // The start's own month always qualifies.
            if (c.get(Calendar.MONTH) == month && startYear == year)
                isGoodMonth = true;
            else last :
            {
                // Step forward by the interval until the checked month is reached or passed. An
                // interval of zero never moves, so, as in DayIntervalRule, only the start matches.
                do
                {
                    // Adding months may clamp the day, for example 31 January becomes 28 or 29
                    // February, but only month and year are compared, so this is harmless.
                    // Example: a start on 15 March with an interval of 3 steps to June and then
                    // September, so 10 September is in a good month.
                    c.add(Calendar.MONTH, monthInterval);
                    startYear = c.get(Calendar.YEAR);
                    if (c.get(Calendar.MONTH) == month && startYear == year)
                    {
                        isGoodMonth = true;
                        break last;
                    }
                }
                while (monthInterval > 0 && c.getTimeInMillis() < millis);
            }
        }

        if (isGoodMonth)
        {
            // A start day beyond the month's length falls on the month's last day
            if (millis >= startMillis && dayOfMonth > calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
                    && calendar.get(Calendar.DAY_OF_MONTH) == calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
            {
                ruleCheck.matches = true;
            }
            else ruleCheck.matches= millis>=startMillis && calendar.get(Calendar.DAY_OF_MONTH)==dayOfMonth;
        }
        else ruleCheck.matches = false;
		ruleCheck.isStart= (startMillis==millis || (startMillis+DateUtils.HOUR_IN_MILLIS)==millis || (startMillis-DateUtils.HOUR_IN_MILLIS)==millis);
        ruleCheck.isAfterStart = millis > startMillis;
		return ruleCheck;
	}
}

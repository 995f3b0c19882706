/*
 * Decides whether an instant falls on a schedule that repeats every N days from a start date. The
 * constructor moves the start to midnight with CalendarUtils.resetTime and precomputes the
 * interval in milliseconds. check then tests whether the instant's distance from that start is a
 * whole number of intervals, allowing an offset of exactly one hour either way. An interval of
 * zero reduces the rule to recognising the start alone.
 */
package com.drabedex.preference.calendar.rules;

import android.text.format.DateUtils;

import com.drabedex.utils.date.CalendarUtils;

import java.util.Calendar;

public final class DayIntervalRule implements DateRule
{
	/**
	 * Interval length in milliseconds, the divisor used by check.
	 */
	private long intervalMillis;
	/**
	 * Start instant truncated to midnight, so matches are measured from the start of that day.
	 */
	private long startMillis;
	private int dayOfMonth;
	private int intervalDays;

	public DayIntervalRule(long startMillis, int interval)
	{
		Calendar calendar= Calendar.getInstance();
		calendar.setTimeInMillis(startMillis);
		CalendarUtils.resetTime(calendar);
		// DAY_IN_MILLIS is a long, so long intervals don't overflow int; 30 days gives
		// 2,592,000,000 ms, above the int maximum.
		this.intervalMillis= DateUtils.DAY_IN_MILLIS*interval;
		this.intervalDays= interval;
		this.startMillis= calendar.getTimeInMillis();
		this.dayOfMonth= calendar.get(Calendar.DAY_OF_MONTH);
	}

	@Override
	public final RuleCheck check(long millis)
	{
		RuleCheck ruleCheck= new RuleCheck();
		Calendar calendar= Calendar.getInstance();
		calendar.setTimeInMillis(startMillis);
		calendar.setTimeInMillis(millis);
		// The start counts as matched within one hour either way
		ruleCheck.isStart= (startMillis==millis || (startMillis+DateUtils.HOUR_IN_MILLIS)==millis || (startMillis-DateUtils.HOUR_IN_MILLIS)==millis);
		// Zero is kept out of this branch because the remainder by a zero intervalMillis would
		// throw ArithmeticException.
		if(intervalDays!=0 && !ruleCheck.isStart)
		{
			// Example with a 2-day interval: an instant 48 hours after the start matches, and so
			// do 47 and 49 hours after, since one of the three remainders is zero; 24 hours after
			// does not match.
			ruleCheck.matches= (millis>startMillis) && ((millis-startMillis)%intervalMillis==0 ||
                    (millis-startMillis-DateUtils.HOUR_IN_MILLIS)%intervalMillis==0 ||
                    (millis-startMillis+DateUtils.HOUR_IN_MILLIS)%intervalMillis==0 );
			ruleCheck.isAfterStart= millis>startMillis;
		}
		else
		{
			ruleCheck.matches= ruleCheck.isStart;
			ruleCheck.isAfterStart= false;
		}

		return ruleCheck;
	}
}

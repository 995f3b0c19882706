/*
 * Told the new date, as a long, when the chosen day changes.
 */
package com.drabedex.preference.calendar;

public interface DayChangeListener
{
	void onDayChanged(long date);
}

/*
 * A mutable pair: a date held as a long and whether that day is selected.
 */
package com.drabedex.preference.calendar;

public final class CalendarDay
{
	public long date;
	public boolean selected;
}

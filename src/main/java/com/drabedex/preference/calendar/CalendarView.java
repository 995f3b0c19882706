/*
 * Takes one CalendarDay at a time to bring the view up to date with it.
 */
package com.drabedex.preference.calendar;

public interface CalendarView
{
	void updateDay(CalendarDay day);
}

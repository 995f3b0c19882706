/*
 * Holds a list of selected dates together with the calendar view and listener that must hear about
 * changes to it. getSelectionTime gives today's midnight minus one hour, moved back a further
 * offsetDays days when useOffset is set. removeBoundary drops the earliest or latest date from the
 * sorted list and keeps firstDate or lastDate in step. It then notifies the callback and redraws
 * the day as unselected.
 */
package com.drabedex.preference.calendar.selection;

import android.text.format.DateUtils;

import com.drabedex.preference.calendar.CalendarDay;
import com.drabedex.preference.calendar.CalendarView;
import com.drabedex.preference.calendar.DayChangeListener;
import com.drabedex.utils.date.CalendarUtils;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public final class DateSelection
{
	public DateSelection(List<Long> dates, CalendarView view, DayChangeListener callback)
	{
		this.dates= dates;
		this.view= view;
		this.callback= callback;
	}

	private boolean useOffset= false;
	public List<Long> dates;

	public CalendarView view;
	public DayChangeListener callback;
	public long firstDate;
	public long lastDate;
	public long timeMillis;
	private int offsetDays;

	public final long getSelectionTime()
	{
		Calendar calendar= Calendar.getInstance();
		CalendarUtils.resetTime(calendar);
		if(useOffset)
		{
			// DAY_IN_MILLIS is a long, so the product is computed in long arithmetic. Example:
			// offsetDays 2 gives midnight minus 49 hours.
			return calendar.getTimeInMillis()-(offsetDays*DateUtils.DAY_IN_MILLIS+DateUtils.HOUR_IN_MILLIS);
        }
		else
        {
            return calendar.getTimeInMillis()-DateUtils.HOUR_IN_MILLIS;
        }
	}

	// Removes the first or the last of the sorted dates
	public final void removeBoundary(CalendarDay day, boolean first)
	{
		// The list passed to the constructor is stored as is, so this in-place sort reorders the
		// caller's list too.
		Collections.sort(this.dates);
		// Removing the only date clears the list, and both bounds are reset to 0.
		if(this.dates.size()==1)
		{
			this.dates.clear();
			this.firstDate= 0L;
			this.lastDate= 0L;
		}
		else if(this.dates.size()>0)
		{
			// Only the bound on the trimmed side is updated; the other keeps its earlier value.
			if(first)
			{
                this.dates.remove(0);
                this.firstDate = this.dates.get(0);
			}
			else
			{
                this.dates.remove(this.dates.size()-1);
                this.lastDate = this.dates.get(this.dates.size()-1);
			}
		}
		// The callback and redraw still run when the list was already empty.
		callback.onDayChanged(day.date);
		day.selected=false;
		view.updateDay(day);
	}
}

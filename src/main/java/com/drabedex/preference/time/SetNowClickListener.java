/*
 * Sets the picker to the device's current local time.
 */
package com.drabedex.preference.time;

import android.view.View;

import java.util.Calendar;

final class SetNowClickListener implements View.OnClickListener
{
	final TimePicker picker;

	SetNowClickListener(TimePicker picker)
	{
		this.picker = picker;
	}

	@Override
	public final void onClick(View v)
	{
		Calendar now = Calendar.getInstance();
		// HOUR_OF_DAY runs from 0 to 23 and seconds are dropped, so 14:05:59 sets 14 and 5.
		picker.setHour(now.get(Calendar.HOUR_OF_DAY));
		picker.setMinutes(now.get(Calendar.MINUTE));
	}
}

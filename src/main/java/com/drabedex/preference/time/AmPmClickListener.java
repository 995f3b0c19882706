/*
 * Flips the picker's AM/PM state and its label, then passes the click on.
 */
package com.drabedex.preference.time;

import android.view.View;

final class AmPmClickListener implements View.OnClickListener
{
	final TimePicker picker;

	AmPmClickListener(TimePicker picker)
	{
		this.picker = picker;
	}

	@Override
	public final void onClick(View v)
	{
		picker.isPm = !picker.isPm;
		picker.updateAmPmText();
		// The picker's own listener is optional and runs after the flip, so it sees the new isPm.
		if (picker.amPmListener != null)
			picker.amPmListener.onClick(v);
	}
}

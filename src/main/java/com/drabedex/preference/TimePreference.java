package com.drabedex.preference;

import android.content.Context;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.drabedex.dialog.DialogViewBinder;
import com.drabedex.preference.time.TimePicker;
import com.drabedex.bmicalculator.R;
import com.drabedex.utils.date.AmPmTime;

import java.util.Calendar;

/**
 * Time picker preference.<br>
 *
 * The dialog shows a {@link TimePicker} widget. Its keyboard is shown or
 * hidden depending on the "&lt;key&gt;_showKeyboard" preference.
 */
public class TimePreference extends DialogPreference implements DialogViewBinder {

	protected TimePicker timePicker;

	/**
	 * Selected hour, in 24-hour format.
	 */
	protected int hour;

	/**
	 * Selected minutes.
	 */
	protected int minutes;

	protected OnTimeSetListener onTimeSetListener;

	public TimePreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		dialogLayoutId = R.layout.preference_dialog_timepicker;
	}

	@Override
	public void setKey(String key) {
		super.setKey(key);

		if (!TextUtils.isEmpty(this.key)) {
			// With no stored time, the default is now plus one minute. Calendar rolls the hour, so
			// 09:59 gives 10:00 and 23:59 gives 0:00.
			Calendar c = Calendar.getInstance();
			c.add(Calendar.MINUTE, 1);
			// The keys end in an underscore and must match the ones written in onDialogClosed.
			setHour(sharedPreferences.getInt(this.key + "_hour_", c.get(Calendar.HOUR_OF_DAY)));
			setMinutes(sharedPreferences.getInt(this.key + "_minutes_", c.get(Calendar.MINUTE)));
		}
	}

	@Override
	public final void onBindDialogView(View view) {
		// Expects a LinearLayout whose first child is a TimePicker; any other layout throws
		// ClassCastException.
		LinearLayout v = (LinearLayout) view;
		timePicker = (TimePicker) v.getChildAt(0);
		timePicker.setHour(hour);
		timePicker.setMinutes(minutes);

		// This flag comes from the default shared preferences, not from sharedPreferences. The
		// keyboard is shown when the flag is unset.
		boolean showKeyboard = PreferenceManager.getDefaultSharedPreferences(getContext()).getBoolean(key + "_showKeyboard", true);
		timePicker.keyboard.setVisibility(showKeyboard ? View.VISIBLE : View.GONE);

		if (style != null) {
			timePicker.setStyle(style);
		}
	}

	@Override
	protected final void onDialogClosed(boolean positiveResult) {
		if (positiveResult) {
			TimePicker picker = this.timePicker;
			int selectedIndex = picker.hourPicker.getSelectedIndex();
			// in 12-hour mode the hour picker starts at 1
			if (!picker.is24Hour) {
				selectedIndex++;
			}
			// hour is always kept in 24-hour form, whatever mode the picker is in.
			hour = !picker.is24Hour ? AmPmTime.toHourOfDay(selectedIndex, picker.isPm) : selectedIndex;
			minutes = timePicker.getMinutes();

			if (shouldPersist()) {
				// commit() writes synchronously, so the change listener below already reads the
				// new values.
				sharedPreferences.edit()
						.putInt(key + "_hour_", hour)
						.putInt(key + "_minutes_", minutes)
						.commit();
			}

			if (changeListener != null) {
				changeListener.onSharedPreferenceChanged(sharedPreferences, key);
			}

			if (onTimeSetListener != null) {
				// the deprecated listener is not notified
			}

			updateSummary();
		}
	}

	/**
	 * Update summary of preference depending on selected time and format.
	 *
	 */
	private void updateSummary() {
		int hour = this.hour;
		int minute = this.minutes;

		// The format follows the system setting, not the picker's is24Hour. Minutes are padded
		// and hours are not, so 9 h 5 min gives "9:05".
		boolean is24Hour = DateFormat.is24HourFormat(getContext());
		String strMinutes;
		if (minute < 10)
			strMinutes = "0" + minute;
		else
			strMinutes = Integer.toString(minute);

		String text;

		if (is24Hour) {
			text = hour + ":" + strMinutes;
		} else {
			AmPmTime hourInfo = AmPmTime.fromHour(hour);
			String pmStr = "";
			if (hourInfo.isPm) {
				pmStr = " " + AmPmTime.getPmText();
			} else {
				pmStr = " " + AmPmTime.getAmText();
			}

			text = hourInfo.hour + ":" + strMinutes + pmStr;
		}
		setSummary(text);
	}

	/**
	 * Sets visible time hour.
	 */
	public void setHour(int value) {
		// No range check is made; the value is stored and shown as given.
		if (timePicker != null)
			timePicker.setHour(value);

		this.hour = value;
		updateSummary();
	}

	/**
	 * Sets visible time minutes
	 */
	public void setMinutes(int minutes) {
		if (timePicker != null)
			timePicker.setMinutes(minutes);

		this.minutes = minutes;
		updateSummary();
	}

	/**
	 * @return Returns 24 hour format time hour.
	 */
	public int getHour() {
		return hour;
	}

	/**
	 * @return Returns time minutes.
	 */
	public int getMinutes() {
		return minutes;
	}

	@Deprecated
	public void setOnTimeSetListener(OnTimeSetListener callback) {
		onTimeSetListener = callback;
	}
}

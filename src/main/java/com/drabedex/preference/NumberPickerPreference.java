/*
 * Holds an int value and its bounds. Each time the dialog opens, a fresh NumberPicker is built
 * with those bounds and that value, and OK copies the picker's value back, stores it and reports
 * the change.
 */
package com.drabedex.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.drabedex.ui.picker.keyboard.KeyboardView;
import com.drabedex.ui.picker.number.NumberPicker;

/**
 * A whole number between a min and a max, chosen on a number wheel with a keypad in a dialog; the
 * summary shows it.
 */
public class NumberPickerPreference extends DialogPreference
{
	private int minValue;
	private int maxValue;
	private int value;
	private NumberPicker picker;

	public NumberPickerPreference(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void setMinValue(int minValue)
	{
		this.minValue = minValue;
	}

	public void setMaxValue(int maxValue)
	{
		this.maxValue = maxValue;
	}

	public void setValue(int value)
	{
		this.value = value;
		// For example, 25 shows as "25"; setValue does not check the bounds.
		setSummary(Integer.toString(value));
	}

	public int getValue()
	{
		return value;
	}

	@Override
	protected View onCreateDialogView()
	{
		// A LinearLayout is horizontal by default, so the keypad sits beside the wheel.
		LinearLayout view = new LinearLayout(getContext());
		picker = new NumberPicker(getContext(), null);
		picker.setMax(maxValue);
		picker.setMin(minValue);
		picker.setSelectedValue(value);
		view.addView(picker);
		view.addView(new KeyboardView(getContext(), null));
		return view;
	}

	@Override
	protected void onDialogClosed(boolean positiveResult)
	{
		// Cancel leaves the value, the stored entry and the listener untouched.
		if (!positiveResult)
			return;
		setValue((Integer) picker.getValue());
		// The value is stored as an int under key, and only when key is non-empty.
		if (shouldPersist())
			sharedPreferences.edit().putInt(key, value).commit();
		notifyChanged();
	}
}

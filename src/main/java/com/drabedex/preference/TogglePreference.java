/*
 * Adds a CheckBox that ignores input to the row, and keeps its ticked state as the row's value.
 */
package com.drabedex.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

import com.drabedex.theme.Theme;

/**
 * An on/off row: setKey loads the stored state, a tap flips and stores it.
 */
public class TogglePreference extends Preference
{
	private final CheckBox checkBox;

	public TogglePreference(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		checkBox = new CheckBox(context);
		// Neither clickable nor focusable, so taps on the box fall through to the row and always
		// go through onClick.
		checkBox.setClickable(false);
		checkBox.setFocusable(false);
		addView(checkBox);
	}

	@Override
	public void setKey(String key)
	{
		super.setKey(key);
		// A missing entry reads as unticked.
		checkBox.setChecked(sharedPreferences.getBoolean(key, false));
	}

	@Override
	public void setTheme(Theme theme)
	{
		super.setTheme(theme);
		checkBox.setButtonDrawable(theme.getCheckStyles().getCheckButtonDrawableId());
	}

	@Override
	protected void onClick()
	{
		checkBox.setChecked(!checkBox.isChecked());
		// The new state is written before any listener hears of it, so a listener reads the stored
		// value.
		if (shouldPersist())
			sharedPreferences.edit().putBoolean(key, checkBox.isChecked()).commit();
		notifyChanged();
	}
}

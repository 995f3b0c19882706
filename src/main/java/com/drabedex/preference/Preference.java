/*
 * A vertical LinearLayout row with a large title and a summary that shows only when it is
 * non-empty. Every tap lands in onClick(View), which passes it to the click listener if one is set
 * and otherwise to the overridable onClick(). Subclasses change their value there or through a
 * dialog, write it under key and call notifyChanged. setTheme keeps the theme in style for
 * subclasses and needs a non-null theme.
 */
package com.drabedex.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabedex.theme.Theme;

/**
 * A settings row with a title and a summary. Its values live in the default shared preferences,
 * where the rest of the app reads them.
 */
public class Preference extends LinearLayout implements View.OnClickListener
{
	/**
	 * When null or empty, nothing is written; see shouldPersist.
	 */
	protected String key;
	protected SharedPreferences sharedPreferences;
	/**
	 * Null until setTheme is called; DialogPreference checks for that.
	 */
	protected Theme style;
	/**
	 * notifyChanged calls this listener directly rather than registering it with the shared
	 * preferences, so it hears only changes made through this row.
	 */
	protected SharedPreferences.OnSharedPreferenceChangeListener changeListener;
	private OnPreferenceClickListener clickListener;
	protected String title;
	final TextView titleView;
	final TextView summaryView;

	public Preference(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		setOrientation(VERTICAL);
		// 8dp on every side, for example 16 px at density 2; the cast drops any fraction.
		int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
		setPadding(padding, padding, padding, padding);
		sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		titleView = new TextView(context);
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		summaryView = new TextView(context);
		// Hidden until setSummary receives non-empty text.
		summaryView.setVisibility(GONE);
		addView(titleView);
		addView(summaryView);
		setClickable(true);
		// The row itself takes every tap.
		setOnClickListener(this);
	}

	public void setKey(String key)
	{
		this.key = key;
	}

	public String getKey()
	{
		return key;
	}

	protected boolean shouldPersist()
	{
		return !TextUtils.isEmpty(key);
	}

	public void setTitle(String title)
	{
		this.title = title;
		titleView.setText(title);
	}

	public void setSummary(CharSequence summary)
	{
		summaryView.setText(summary);
		// Null and empty both hide the line, so no space is left below the title.
		summaryView.setVisibility(TextUtils.isEmpty(summary) ? GONE : VISIBLE);
	}

	public void setTheme(Theme theme)
	{
		style = theme;
		titleView.setTypeface(theme.getTypefaces().getPrimaryTypeface());
		titleView.setTextColor(getResources().getColorStateList(theme.getTextStyles().getForegroundTextColorId()));
		summaryView.setTextColor(getResources().getColorStateList(theme.getListStyles().getSecondaryTextColorId()));
	}

	public void setOnPreferenceClickListener(OnPreferenceClickListener listener)
	{
		clickListener = listener;
	}

	public void setOnPreferenceChangedListener(SharedPreferences.OnSharedPreferenceChangeListener listener)
	{
		changeListener = listener;
	}

	/**
	 * Tells the change listener, if any, that the value under key changed.
	 */
	protected void notifyChanged()
	{
		// Runs even when shouldPersist is false, and reports the key as it stands.
		if (changeListener != null)
			changeListener.onSharedPreferenceChanged(sharedPreferences, key);
	}

	@Override
	public void setEnabled(boolean enabled)
	{
		super.setEnabled(enabled);
		// Applies to direct children only, so the title, the summary and any control a subclass
		// adds all follow the row's state.
		for (int i = 0; i < getChildCount(); i++)
			getChildAt(i).setEnabled(enabled);
	}

	@Override
	public final void onClick(View v)
	{
		// A listener replaces the row's own action, and its boolean result is ignored.
		if (clickListener != null)
			clickListener.onPreferenceClick();
		else
			onClick();
	}

	/**
	 * The row's own action on a tap; none here.
	 */
	protected void onClick()
	{
	}
}

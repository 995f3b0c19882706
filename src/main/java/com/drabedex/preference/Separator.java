/*
 * A section header that is not clickable: a 14sp title above a full-width divider. Both get their
 * colours only once setTheme is called.
 */
package com.drabedex.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabedex.theme.Theme;

/**
 * A section title over an underline.
 */
public class Separator extends LinearLayout
{
	private final TextView titleView;
	private final View divider;

	public Separator(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		setOrientation(VERTICAL);
		titleView = new TextView(context);
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		divider = new View(context);
		addView(titleView);
		// The divider is 2dp high, for example 6 px at density 3, and its look comes only from the
		// background that setTheme sets.
		addView(divider, new LayoutParams(LayoutParams.MATCH_PARENT, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics())));
	}

	public void setTitle(String title)
	{
		titleView.setText(title);
	}

	public void setTheme(Theme theme)
	{
		titleView.setTypeface(theme.getTypefaces().getPrimaryTypeface());
		// Uses the list styles' secondary text colour, the same colour Preference uses for
		// summaries.
		titleView.setTextColor(getResources().getColorStateList(theme.getListStyles().getSecondaryTextColorId()));
		divider.setBackgroundResource(theme.getListStyles().getSectionDividerId());
	}
}

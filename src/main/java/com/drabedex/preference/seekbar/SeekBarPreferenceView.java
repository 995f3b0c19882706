/*
 * Vertical layout of title, seek bar, summary and value text that turns seek-bar progress into a
 * summary string. It listens to its own seek bar, so each progress change stores the raw progress
 * in position and rewrites the summary from getPosition, which adds one unless startsAtZero is
 * set. formatSummary picks a text from valuesSummaries when a values array is in use and the
 * position is in range, and otherwise builds a number plus a singular or plural unit.
 */
package com.drabedex.preference.seekbar;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.drabedex.bmicalculator.R;
import com.drabedex.style.colors.ColorSelector;
import com.drabedex.style.drawables.SeekBarDrawables;
import com.drabedex.theme.Theme;

public final class SeekBarPreferenceView extends LinearLayout implements
		SeekBar.OnSeekBarChangeListener {
	public TextView titleView;

	public SeekBar seekBar;

	public TextView summaryView;

	private boolean hasValuesArray;

	/**
	 * When false, progress 0 reports as position 1, so progress 4 is shown as 5.
	 */
	public boolean startsAtZero;

	/**
	 * Seek bar maximum value.
	 */
	public int maxValue;

	/**
	 * Position of slider.
	 */
	public int position;

	/**
	 * Summary when only one value preference is measuring.
	 */
	private String singleValueSummary;

	/**
	 * Summary when more than one value preference is measuring.
	 */
	private String multipleValuesSummary;

	/**
	 * With true, 0 gets the single-value unit, as in "0 min"; with false it shows as plain "0".
	 */
	private boolean addSummaryToZeroValue;

	private CharSequence[] values;

	private CharSequence[] valuesSummaries;

	public boolean valueInputEnabled;

	public TextView valueView;

	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		this.position = seekBar.getProgress();
		this.summaryView.setText(formatSummary(getPosition()));
	}

	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {

	}

	public final int getPosition() {
		if (!startsAtZero)
			return position + 1;
		return position;
	}

	public final String getPositionValue() {
		if (!hasValuesArray)
			return null;
		// values needs an entry at the shifted position, which is one past the progress when
		// startsAtZero is false.
		return values[getPosition()].toString();
	}

	public final String getSummaryText() {
		return formatSummary(getPosition());
	}

	public final String formatSummary(int position) {
		String result;

		// Negative or above-maxValue positions use numeric text even when a values array is in
		// use; for example, 3 with multipleValuesSummary "laps" gives "3 laps", while 1 takes
		// singleValueSummary.
		if (!hasValuesArray || position < 0 || position > maxValue) {
			switch (position) {
			case (0):
				if (addSummaryToZeroValue)
					result = Integer.toString(position) + " " + singleValueSummary;
				else
					result = Integer.toString(position);
				break;
			case (1):
				result = Integer.toString(position) + " " + singleValueSummary;
				break;
			default:
				result = Integer.toString(position) + " "
						+ multipleValuesSummary;
			}
		} else {
			result = valuesSummaries[position].toString();
		}

		return result;
	}

	/**
	 * The pass through progress 0 forces a real progress change, so the listener fires and the
	 * drawables update even when the requested progress equals the current one.
	 */
	public final void setPosition(int value) {
		this.position = value;
		if (seekBar != null) {
			int requested = this.position;
			seekBar.setMax(this.maxValue);
			seekBar.setProgress(requested);

			// refresh drawables
			seekBar.setProgress(0);
			seekBar.setMax(this.maxValue);
			seekBar.setProgress(requested);

			seekBar.refreshDrawableState();
			// The listener overwrites position on every progress change, so the requested value is
			// written back last.
			this.position = requested;
		}
	}

	/**
	 * Null or empty text does nothing. Otherwise an exact match in values sets its index, capped
	 * at maxValue; failing that, an integer up to maxValue is used as is; anything else goes to
	 * maxValue. For example, "7" with maxValue 5 selects 5.
	 */
	public final void setPositionValue(String value) {
		if (!hasValuesArray)
			return;
		if (!TextUtils.isEmpty(value)) {

			for (int i = 0; i < values.length; i++) {
				if (!values[i].equals(value))
					continue;
				if (i > maxValue)
					setPosition(maxValue);
				else
					setPosition(i);
				return;
			}

			int parsed = -1;
			try {
				parsed = Integer.parseInt(value);
			} catch (Exception e) {

			}

			if (parsed != -1 && parsed <= maxValue) {
				setPosition(parsed);
				return;
			}

			setPosition(maxValue);
		}
	}

	public final void setPositionValue(int value) {
		this.setPositionValue(Integer.toString(value));
	}

	public final void setMaxValue(int value) {
		// Saved first because a smaller max can make the bar clamp its progress, which lets the
		// listener overwrite position.
		int save = this.position;
		this.maxValue = value;
		if (seekBar != null) {
			if (seekBar.getMax() != this.maxValue)
				seekBar.setMax(this.maxValue);
			this.position = save;
			seekBar.setProgress(this.position);
			seekBar.refreshDrawableState();
		}
	}

	public final void setSingleValueSummary(String summary) {
		this.singleValueSummary = summary;
	}

	public final void setMultipleValuesSummary(String summary) {
		this.multipleValuesSummary = summary;
	}

	public final void setValuesSummary(String summary) {
		this.singleValueSummary = summary;
		this.multipleValuesSummary = summary;
	}

	public final void setAddSummaryToZeroValue(boolean flag) {
		this.addSummaryToZeroValue = flag;
	}

	public SeekBarPreferenceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		titleView = new TextView(context);
		seekBar = new SeekBar(context);
		summaryView = new TextView(context);
		valueView = new TextView(context);
		addView(titleView);
		addView(seekBar);
		addView(summaryView);
		addView(valueView);
		seekBar.setOnSeekBarChangeListener(this);
	}

	public final void setTheme(Theme theme) {
		if (theme == null || theme.getStyle() == null)
			return;

		titleView.setTextColor(ColorSelector.select(
				R.color.android_holodark_primary_statelist,
				R.color.hiit_preference_title,
				getResources()));

		summaryView.setTextColor(ColorSelector.select(
				R.color.android_holodark_secondary_statelist,
				R.color.hiit_preference_summary,
				getResources()));

		valueView.setTextColor(ColorSelector.select(
				R.color.android_holodark_secondary_statelist,
				R.color.hiit_preference_summary,
				getResources()));
	}

	public final void setTheme(SeekBarDrawables drawables) {
		if (drawables == null)
			return;

		seekBar.setProgressDrawable(getContext().getResources().getDrawable(drawables.getProgressDrawableId()));
		seekBar.setThumb(getContext().getResources().getDrawable(drawables.getThumbDrawableId()));
		seekBar.invalidate();
	}
}

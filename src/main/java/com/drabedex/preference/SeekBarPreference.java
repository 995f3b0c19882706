package com.drabedex.preference;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.SeekBar;

import com.drabedex.preference.seekbar.SeekBarPreferenceView;
import com.drabedex.theme.Theme;

/**
 * A row with a slider: its position is stored under the key and kept across a restart of the
 * screen.
 */
public class SeekBarPreference extends Preference implements SeekBar.OnSeekBarChangeListener
{
	public final SeekBarPreferenceView view;

	public SeekBarPreference(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		view = new SeekBarPreferenceView(context, attrs);
		addView(view);
		view.seekBar.setOnSeekBarChangeListener(this);
	}

	@Override
	public void setTitle(String title)
	{
		super.setTitle(title);
		titleView.setVisibility(GONE);
		view.titleView.setText(title);
	}

	@Override
	public void setKey(String key)
	{
		super.setKey(key);
		view.setPosition(sharedPreferences.getInt(key, view.position));
		view.summaryView.setText(view.getSummaryText());
	}

	@Override
	public void setTheme(Theme theme)
	{
		super.setTheme(theme);
		view.setTheme(theme);
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
	{
		view.onProgressChanged(seekBar, progress, fromUser);
		if (fromUser && shouldPersist())
			sharedPreferences.edit().putInt(key, view.position).commit();
		if (fromUser)
			notifyChanged();
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar)
	{
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar)
	{
	}

	@Override
	protected Parcelable onSaveInstanceState()
	{
		SavedState state = new SavedState(super.onSaveInstanceState());
		state.position = view.position;
		return state;
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state)
	{
		SavedState saved = (SavedState) state;
		super.onRestoreInstanceState(saved.getSuperState());
		view.setPosition(saved.position);
	}

	public static class SavedState extends BaseSavedState
	{
		public static final Parcelable.Creator CREATOR = new SavedStateCreator();
		int position;

		SavedState(Parcelable superState)
		{
			super(superState);
		}

		public SavedState(Parcel source)
		{
			super(source);
			position = source.readInt();
		}

		@Override
		public void writeToParcel(Parcel dest, int flags)
		{
			super.writeToParcel(dest, flags);
			dest.writeInt(position);
		}
	}
}

/*
 * Places a SeekBarPreferenceView under the title and carries its position through Android's
 * instance-state saving in a SavedState parcel.
 */
package com.drabedex.preference;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;

import com.drabedex.preference.seekbar.SeekBarPreferenceView;

/**
 * A row with a slider; its position is kept when the screen is built again.
 */
public class SeekBarPreference extends Preference
{
	public final SeekBarPreferenceView view;

	public SeekBarPreference(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		view = new SeekBarPreferenceView(context, attrs);
		addView(view);
	}

	@Override
	protected Parcelable onSaveInstanceState()
	{
		SavedState state = new SavedState(super.onSaveInstanceState());
		// Only the position is added; the rest of the view's state comes from the superclass.
		state.position = view.position;
		return state;
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state)
	{
		// The cast holds for state that onSaveInstanceState above produced.
		SavedState saved = (SavedState) state;
		super.onRestoreInstanceState(saved.getSuperState());
		view.setPosition(saved.position);
	}

	public static class SavedState extends BaseSavedState
	{
		/**
		 * Android looks up this field to rebuild a SavedState from a parcel.
		 */
		public static final Parcelable.Creator CREATOR = new SavedStateCreator();
		int position;

		SavedState(Parcelable superState)
		{
			super(superState);
		}

		public SavedState(Parcel source)
		{
			super(source);
			// Read after the superclass's fields, in the same order that writeToParcel writes
			// them.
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

/*
 * Parcelable creator that rebuilds SeekBarPreference.SavedState from a Parcel through its Parcel
 * constructor, and allocates arrays of it.
 */
package com.drabedex.preference;

import android.os.Parcel;
import android.os.Parcelable;

final class SavedStateCreator implements Parcelable.Creator {

	@Override
	public SeekBarPreference.SavedState createFromParcel(Parcel source) {
		return new SeekBarPreference.SavedState(source);
	}

	@Override
	public SeekBarPreference.SavedState[] newArray(int size) {
		return new SeekBarPreference.SavedState[size];
	}

}

/*
 * Keeps the value as a string and derives the summary by position: the entry value equal to the
 * value gives an index, and the entry at that index is shown. Each dialog builds a fresh
 * single-choice list with the current value checked.
 */
package com.drabedex.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

import com.drabedex.bmicalculator.R;
import com.drabedex.preference.adapter.ThemedArrayAdapter;

/**
 * A choice among entries; the value is the entry value of the choice and the summary shows its
 * entry.
 */
public class ListPreference extends DialogPreference
{
	private CharSequence[] entries;
	private CharSequence[] entryValues;
	private String value;
	private ListView listView;

	public ListPreference(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void setEntries(CharSequence[] entries)
	{
		this.entries = entries;
		// The value is applied again so that the summary follows whichever array arrives last.
		setValue(value);
	}

	public void setEntryValues(CharSequence[] entryValues)
	{
		this.entryValues = entryValues;
		setValue(value);
	}

	private int indexOf(String value)
	{
		// Matches by string content; returns -1 when there is no match, no value or no entry
		// values.
		if (entryValues != null && value != null)
			for (int i = 0; i < entryValues.length; i++)
				if (value.equals(entryValues[i].toString()))
					return i;
		return -1;
	}

	public void setValue(String value)
	{
		this.value = value;
		int index = indexOf(value);
		// For example, with entryValues kg and lb and entries Kilograms and Pounds, the value lb
		// gives index 1 and the summary Pounds; an unknown value hides the summary.
		setSummary(index >= 0 && entries != null && index < entries.length ? entries[index] : null);
	}

	public String getValue()
	{
		return value;
	}

	@Override
	protected View onCreateDialogView()
	{
		listView = new ListView(getContext());
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		ThemedArrayAdapter adapter = new ThemedArrayAdapter(getContext(), android.R.layout.simple_list_item_single_choice, entries);
		adapter.checkMarkDrawable = R.drawable.android_holodark_btn_radio_holo_dark;
		adapter.loadTextColor();
		listView.setAdapter(adapter);
		int index = indexOf(value);
		if (index >= 0)
			listView.setItemChecked(index, true);
		return listView;
	}

	@Override
	protected void onDialogClosed(boolean positiveResult)
	{
		// Reads the list built by the last onCreateDialogView; when no row is checked, the
		// position is negative and nothing changes.
		int index = listView.getCheckedItemPosition();
		if (!positiveResult || index < 0 || index >= entryValues.length)
			return;
		setValue(entryValues[index].toString());
		if (shouldPersist())
			sharedPreferences.edit().putString(key, value).commit();
		notifyChanged();
	}
}

/*
 * Array adapter that lets each row built by ArrayAdapter take a set text color and a set
 * check-mark drawable, where 0 in either field keeps the row's own. loadTextColor must run before
 * the color applies.
 */
package com.drabedex.preference.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.drabedex.bmicalculator.R;

public final class ThemedArrayAdapter extends ArrayAdapter {
	private int textColor = 0;
	public int checkMarkDrawable = 0;

	public ThemedArrayAdapter(Context context, int textViewResourceId, Object[] objects) {
		super(context, textViewResourceId, objects);
	}

	public final void loadTextColor() {
		textColor = getContext().getResources().getColor(R.color.hiit_dialog_message);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		TextView text = (TextView) view.findViewById(android.R.id.text1);

		// A nonzero drawable requires every row view to be a CheckedTextView, or the cast throws.
		if (checkMarkDrawable != 0)
			((CheckedTextView) view).setCheckMarkDrawable(checkMarkDrawable);

		if (text != null && textColor != 0) {
			text.setTextColor(textColor);
		}
		return view;
	}
}

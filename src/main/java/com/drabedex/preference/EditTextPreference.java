/*
 * text is the committed value and editText holds the edit in progress. setText updates both, along
 * with the summary. The dialog hosts editText; OK commits its contents, and Cancel copies text
 * back over them.
 */
package com.drabedex.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.drabedex.theme.Theme;

/**
 * A text row. Its EditText exists from the start, so its text can be read without opening the
 * dialog; the dialog edits it in place.
 */
public class EditTextPreference extends DialogPreference
{
	private final EditText editText;
	/**
	 * Null until setText is called.
	 */
	private CharSequence text;

	public EditTextPreference(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		editText = new EditText(context);
		editText.setSingleLine();
	}

	public EditText getEditText()
	{
		return editText;
	}

	public void setInputType(int type)
	{
		editText.setInputType(type);
	}

	public void setText(String text)
	{
		this.text = text;
		editText.setText(text);
		setSummary(text);
	}

	public CharSequence getText()
	{
		return text;
	}

	@Override
	public void setTheme(Theme theme)
	{
		super.setTheme(theme);
		editText.setBackgroundResource(theme.getTextStyles().getEditTextBackgroundId());
		editText.setTextColor(getResources().getColorStateList(theme.getTextStyles().getForegroundTextColorId()));
	}

	@Override
	protected View onCreateDialogView()
	{
		// A view can have only one parent, so the EditText is removed from the previous dialog's
		// container before it joins a new one.
		if (editText.getParent() != null)
			((ViewGroup) editText.getParent()).removeView(editText);
		FrameLayout container = new FrameLayout(getContext());
		container.addView(editText);
		return container;
	}

	@Override
	protected void onDialogClosed(boolean positiveResult)
	{
		if (!positiveResult)
		{
			// Throws away the typed changes, so the next opening starts from the committed text.
			editText.setText(text);
			return;
		}
		setText(editText.getText().toString());
		// text is not null here, because it was just set from the field's string.
		if (shouldPersist())
			sharedPreferences.edit().putString(key, text.toString()).commit();
		notifyChanged();
	}
}

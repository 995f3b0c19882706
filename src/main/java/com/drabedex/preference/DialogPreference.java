/*
 * A tap reaches onClick from Preference, which builds a DialogBuilder dialog titled with the row's
 * title and sets this object as its callback. Subclasses supply the content through
 * onCreateDialogView and receive the answer in onDialogClosed.
 */
package com.drabedex.preference;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.drabedex.dialog.DialogBuilder;
import com.drabedex.dialog.DialogCallback;
import com.drabedex.dialog.DialogViewBinder;

/**
 * A row whose tap opens a dialog with OK and Cancel; the answer goes to onDialogClosed.
 */
public abstract class DialogPreference extends Preference implements DialogCallback
{
	/**
	 * The layout shown in the dialog, or 0 when onCreateDialogView gives the view.
	 */
	protected int dialogLayoutId;
	/**
	 * Holds the last dialog shown; each tap replaces it.
	 */
	protected Dialog dialog;

	public DialogPreference(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	protected View onCreateDialogView()
	{
		return dialogLayoutId == 0 ? null : LayoutInflater.from(getContext()).inflate(dialogLayoutId, null);
	}

	@Override
	protected void onClick()
	{
		// style stays null until setTheme is called, and in that case a null marker is passed on.
		DialogBuilder builder = new DialogBuilder(style == null ? null : style.getDialogTheme(), getContext());
		builder.title = title;
		builder.resultCallback = this;
		View view = onCreateDialogView();
		// The binder sees the view before the dialog is built, so its setup is already in place
		// when the dialog shows.
		if (view != null && this instanceof DialogViewBinder)
			((DialogViewBinder) this).onBindDialogView(view);
		dialog = builder.build(view);
		dialog.show();
	}

	@Override
	public final void onResult(boolean result)
	{
		onDialogClosed(result);
	}

	protected abstract void onDialogClosed(boolean positiveResult);
}

/*
 * Collects a dialog's texts and callback in public fields, which build reads to make an
 * AlertDialog. Every button and any cancel report through answer, so the callback hears one
 * boolean each time the dialog closes.
 */
package com.drabedex.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.drabedex.bmicalculator.R;
import com.drabedex.design.config.ThemeMarker;

/**
 * Builds the app's dialogs. With a second button text, or with a callback and no button text at
 * all, the dialog has two buttons: the first answers false, the second true. Otherwise it has one
 * button, which answers true. A cancel answers false.
 */
public final class DialogBuilder
{
	public CharSequence title;
	public CharSequence message;
	public String firstButtonText;
	public String secondButtonText;
	/**
	 * When false, the back key and outside taps cannot close the dialog, so only a button gives an
	 * answer.
	 */
	public boolean cancelable = true;
	public DialogCallback resultCallback;
	private final Context context;

	public DialogBuilder(ThemeMarker theme, Context context)
	{
		this.context = context;
	}

	/**
	 * content, when not null, is shown below the message.
	 */
	public final Dialog build(View content)
	{
		// Overriding cancel turns a back press or an outside tap into a false answer before the
		// dialog closes.
		AlertDialog dialog = new AlertDialog(context)
		{
			@Override
			public void cancel()
			{
				answer(false);
				super.cancel();
			}
		};
		dialog.setTitle(title);
		if (message != null) dialog.setMessage(message);
		if (content != null) dialog.setView(content);
		dialog.setCancelable(cancelable);
		DialogInterface.OnClickListener buttons = new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface d, int which)
			{
				// The negative button answers false and the positive button answers true.
				answer(which == DialogInterface.BUTTON_POSITIVE);
			}
		};
		// For example: a callback alone gives Cancel then OK; the texts No and Yes give No then
		// Yes; a single text, Got it, gives one button that answers true; with nothing set, one
		// Close button appears.
		if (secondButtonText != null || (firstButtonText == null && resultCallback != null))
		{
			dialog.setButton(DialogInterface.BUTTON_NEGATIVE, firstButtonText != null ? firstButtonText : context.getString(android.R.string.cancel), buttons);
			dialog.setButton(DialogInterface.BUTTON_POSITIVE, secondButtonText != null ? secondButtonText : context.getString(android.R.string.ok), buttons);
		} else
			dialog.setButton(DialogInterface.BUTTON_POSITIVE, firstButtonText != null ? firstButtonText : context.getString(R.string.btnClose), buttons);
		return dialog;
	}

	private void answer(boolean result)
	{
		if (resultCallback != null)
			resultCallback.onResult(result);
	}
}

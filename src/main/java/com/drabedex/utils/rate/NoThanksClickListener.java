/*
 * Dialog button handler that, whatever dialog or button fires it, calls stopAsking on the rater
 * with the editor given at construction and leaves the dialog itself alone.
 */
package com.drabedex.utils.rate;

import android.content.DialogInterface;
import android.content.SharedPreferences;

/**
 * Stops the prompt.
 */
public final class NoThanksClickListener implements DialogInterface.OnClickListener
{
	private final AppRater rater;
	private final SharedPreferences.Editor editor;

	public NoThanksClickListener(AppRater rater, SharedPreferences.Editor editor)
	{
		this.rater = rater;
		this.editor = editor;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		rater.stopAsking(editor);
	}
}

/*
 * Dialog button handler that calls askLater on the rater with its stored editor, which zeroes the
 * start count and restamps the time the prompt counts from.
 */
package com.drabedex.utils.rate;

import android.content.DialogInterface;
import android.content.SharedPreferences;

/**
 * Asks again after as many starts and as long a time as the first time.
 */
public final class RemindLaterClickListener implements DialogInterface.OnClickListener
{
	private final AppRater rater;
	private final SharedPreferences.Editor editor;

	public RemindLaterClickListener(AppRater rater, SharedPreferences.Editor editor)
	{
		this.rater = rater;
		this.editor = editor;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		rater.askLater(editor);
	}
}

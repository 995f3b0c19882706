/*
 * Holds what the rate button needs (the rater, editor, activity and package name); on a click it
 * hands the package and activity to AdOpener, then writes the stop flag.
 */
package com.drabedex.utils.rate;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.support.v7.app.ActionBarActivity;

import com.drabedex.ads.AdOpener;

/**
 * Opens the app's store page and stops the prompt.
 */
public final class RateClickListener implements DialogInterface.OnClickListener
{
	private final AppRater rater;
	private final SharedPreferences.Editor editor;
	private final ActionBarActivity activity;
	private final String packageName;

	public RateClickListener(AppRater rater, SharedPreferences.Editor editor, ActionBarActivity activity, String packageName)
	{
		this.rater = rater;
		this.editor = editor;
		this.activity = activity;
		this.packageName = packageName;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		// The store call runs first: if it throws, stopAsking is never reached and the stop flag
		// is not written.
		AdOpener.openStorePage(packageName, activity);
		rater.stopAsking(editor);
	}
}

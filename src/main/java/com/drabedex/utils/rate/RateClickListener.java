package com.drabedex.utils.rate;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.support.v7.app.ActionBarActivity;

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
		try
		{
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
		} catch (ActivityNotFoundException e)
		{
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://market.android.com/details?id=" + packageName)));
		}
		rater.stopAsking(editor);
	}
}

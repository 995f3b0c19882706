package com.drabedex.bmicalculator;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

/**
 * Opens the store page of the app that the house image shows, or its web page when nothing
 * handles store links.
 */
final class HouseAdClickListener implements View.OnClickListener
{
	final BaseAdActivity activity;
	final String packageName;

	HouseAdClickListener(BaseAdActivity activity, String packageName)
	{
		this.activity = activity;
		this.packageName = packageName;
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
		if (activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty())
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://market.android.com/details?id=" + packageName));
		try
		{
			activity.startActivity(intent);
		} catch (ActivityNotFoundException e)
		{
			e.printStackTrace();
		}
	}
}

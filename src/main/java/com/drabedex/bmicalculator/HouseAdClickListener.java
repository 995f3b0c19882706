/*
 * Binds a fixed package name to an ad activity, so that one click can hand both to AdOpener.
 */
package com.drabedex.bmicalculator;

import android.view.View;

import com.drabedex.ads.AdOpener;

/**
 * Opens the store page of the app that the house image shows.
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
		// The package name is the one captured at construction and stays the same for every click.
		AdOpener.openStorePage(packageName, activity);
	}
}

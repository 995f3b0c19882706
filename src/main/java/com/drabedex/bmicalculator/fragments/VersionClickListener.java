package com.drabedex.bmicalculator.fragments;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.drabedex.preference.OnPreferenceClickListener;

/**
 * Opens this app's store page, or its web page when nothing handles store links.
 */
final class VersionClickListener implements OnPreferenceClickListener
{
	final AboutFragment fragment;

	VersionClickListener(AboutFragment a)
	{
		fragment = a;
	}

	@Override
	public final boolean onPreferenceClick()
	{
		String packageName = fragment.getActivity().getPackageName();
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
		if (fragment.getActivity().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty())
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://market.android.com/details?id=" + packageName));
		fragment.getActivity().startActivity(intent);
		return true;
	}
}

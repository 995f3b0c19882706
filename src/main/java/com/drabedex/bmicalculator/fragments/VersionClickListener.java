/*
 * Preference click handler that uses the fragment's host activity both for its package name and as
 * the context that opens the store page.
 */
package com.drabedex.bmicalculator.fragments;

import com.drabedex.ads.AdOpener;
import com.drabedex.preference.OnPreferenceClickListener;

/**
 * Opens this app's store page.
 */
final class VersionClickListener implements OnPreferenceClickListener
{
	final AboutFragment fragment;

	VersionClickListener(AboutFragment aboutFragment)
	{
		fragment = aboutFragment;
	}

	@Override
	public final boolean onPreferenceClick()
	{
		AdOpener.openStorePage(fragment.getActivity().getPackageName(), fragment.getActivity());
		// Returning true reports the click as handled, but Preference.onClick ignores the value.
		return true;
	}
}

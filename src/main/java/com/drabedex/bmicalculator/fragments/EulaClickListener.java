/*
 * Shows a new EulaDialog through the fragment's manager under DialogKeys.eulaTag whenever the EULA
 * row is clicked.
 */
package com.drabedex.bmicalculator.fragments;

import com.drabedex.bmicalculator.fragments.dialogs.DialogKeys;
import com.drabedex.bmicalculator.fragments.dialogs.EulaDialog;
import com.drabedex.preference.OnPreferenceClickListener;

final class EulaClickListener implements OnPreferenceClickListener
{
	final AboutFragment fragment;

	EulaClickListener(AboutFragment aboutFragment)
	{
		fragment = aboutFragment;
	}

	@Override
	public final boolean onPreferenceClick() 
	{
		// A fresh dialog is created for each click, and the tag names it within the fragment
		// manager.
		new EulaDialog().show(fragment.getFragmentManager(), DialogKeys.eulaTag);
		return true;
	}
}

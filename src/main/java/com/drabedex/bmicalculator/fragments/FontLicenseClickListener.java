/*
 * When its row is clicked, shows the bundled font license text in a MessageDialog whose title is
 * the font license string.
 */
package com.drabedex.bmicalculator.fragments;

import com.drabedex.bmicalculator.R;
import com.drabedex.bmicalculator.fragments.dialogs.DialogKeys;
import com.drabedex.bmicalculator.fragments.dialogs.MessageDialog;
import com.drabedex.bmicalculator.resources.AssetText;
import com.drabedex.bmicalculator.resources.StringResources;
import com.drabedex.preference.OnPreferenceClickListener;

final class FontLicenseClickListener implements OnPreferenceClickListener
{
	final AboutFragment fragment;

	/**
	 * The fragment gives access to its activity, for resources and assets, and to the fragment
	 * manager that shows the dialog.
	 */
	FontLicenseClickListener(AboutFragment aboutFragment)
	{
		fragment = aboutFragment;
	}

	@Override
	public final boolean onPreferenceClick() 
	{
		// Reads the whole license asset on every click and shows it under the TAG_NO_ACTION tag.
		MessageDialog.newInstance(StringResources.getString(R.string.aboutApp_Licenses_Font, fragment.getActivity()), AssetText.read("ROBOTO_LICENSE.txt", fragment.getActivity()).toString()).show(fragment.getFragmentManager(), DialogKeys.TAG_NO_ACTION);
		return true;
	}
}

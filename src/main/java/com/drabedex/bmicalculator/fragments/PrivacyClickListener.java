/*
 * Opens the privacy policy address held in a string resource with ACTION_VIEW, leaving Android to
 * pick an app that can show it.
 */
package com.drabedex.bmicalculator.fragments;

import android.content.Intent;
import android.net.Uri;

import com.drabedex.bmicalculator.R;
import com.drabedex.bmicalculator.resources.StringResources;
import com.drabedex.preference.OnPreferenceClickListener;

final class PrivacyClickListener implements OnPreferenceClickListener
{
	final AboutFragment fragment;

	PrivacyClickListener(AboutFragment aboutFragment)
	{
		fragment = aboutFragment;
	}

	@Override
	public final boolean onPreferenceClick() 
	{
		// The address is read from resources on each click, so a localized resource value would
		// take effect without code changes.
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(StringResources.getString(R.string.privacyPolicyLink, fragment.getActivity())));
		fragment.getActivity().startActivity(intent);
		return true;
	}
}

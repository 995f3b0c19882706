/*
 * Opens a fixed web address in a viewing app when the developer row on the about screen is
 * clicked.
 */
package com.drabedex.bmicalculator.fragments;

import android.content.Intent;
import android.net.Uri;

import com.drabedex.preference.OnPreferenceClickListener;

final class WebsiteClickListener implements OnPreferenceClickListener 
{
	final AboutFragment fragment;
	
	WebsiteClickListener(AboutFragment aboutFragment)
	{
		fragment = aboutFragment;
	}

	@Override
	public final boolean onPreferenceClick() 
	{
		// The address is built at runtime from a byte array decoded with the platform default
		// charset, not taken from a string literal or resource.
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(new String(new byte[]{104,116,116,112,58,47,47,119,119,119,46,99,97,121,110,97,120,46,99,111,109})));
		fragment.getActivity().startActivity(intent);
		return true;
	}
}

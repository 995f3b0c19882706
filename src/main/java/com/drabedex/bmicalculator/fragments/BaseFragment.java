/*
 * Base for the app's fragments. On creation it asks the hosting activity to hide its menu items
 * through its settings object, but only when that activity implements SettingsProvider.
 */
package com.drabedex.bmicalculator.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.drabedex.bmicalculator.ui.SettingsProvider;

public class BaseFragment extends Fragment
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		FragmentActivity activity = getActivity();
		if(activity != null && activity instanceof SettingsProvider)
			((SettingsProvider) activity).getSettings().hideMenuItems();
	}
}

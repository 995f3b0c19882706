/*
 * Builds the settings screen: two list preferences for the weight and height units, plus a toggle
 * for the tablet layout. Each gets a key, title and theme, and the lists also get entries and the
 * current unit read from preferences. The toggle and its divider are hidden unless the screen is
 * large. On large screens the fragment listens to the toggle only while resumed, and a change
 * under the toggle's key shows a restart notice and closes the activity.
 */
package com.drabedex.bmicalculator.fragments;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.drabedex.bmicalculator.R;
import com.drabedex.bmicalculator.ui.ActivityTransitions;
import com.drabedex.bmicalculator.resources.StringResources;
import com.drabedex.bmicalculator.utils.ScreenUtils;
import com.drabedex.bmicalculator.provider.ComponentProvider;
import com.drabedex.bmicalculator.input.HeightInput;
import com.drabedex.bmicalculator.input.WeightInput;
import com.drabedex.preference.ListPreference;
import com.drabedex.preference.TogglePreference;

public final class SettingsFragment extends BaseFragment implements SharedPreferences.OnSharedPreferenceChangeListener
{
	/**
	 * Package-visible views set in onCreateView; tabletLayoutPreference is read again in the
	 * change callback.
	 */
	ListPreference weightPreference;
	ListPreference heightPreference;
	TogglePreference tabletLayoutPreference;
	SharedPreferences preferences;

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Read in onCreate because onCreateView needs these preferences to preselect the units.
		this.preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		ViewGroup view = (ViewGroup) inflater.inflate(R.layout.bmi_fragment_settings, container, false);
		ComponentProvider componentProvider = ComponentProvider.getInstance(getActivity());
		this.weightPreference = (ListPreference) view.findViewById(R.id.settings_lstWeight);
		this.weightPreference.setTheme(componentProvider);
		this.weightPreference.setTitle(StringResources.getString(R.string.weight, getActivity()));
		this.weightPreference.setKey("KEY_WeightUnit2");
		this.weightPreference.setEntries(StringResources.getStringArray(R.array.weight, getActivity()));
		this.weightPreference.setEntryValues(StringResources.getStringArray(R.array.weightValues, getActivity()));
		// Preselects the unit that WeightInput reads from the stored preferences.
		this.weightPreference.setValue(WeightInput.getWeightUnit(this.preferences));

		this.heightPreference = (ListPreference) view.findViewById(R.id.settings_lstHeight);
		this.heightPreference.setTheme(componentProvider);
		// One unit setting covers both height and waist, so the title names both.
		this.heightPreference.setTitle(StringResources.getString(R.string.height, getActivity()) + " / " + StringResources.getString(R.string.waist, getActivity()));
		this.heightPreference.setKey("KEY_HeightUnit2");
		this.heightPreference.setEntries(StringResources.getStringArray(R.array.height, getActivity()));
		this.heightPreference.setEntryValues(StringResources.getStringArray(R.array.heightValues, getActivity()));
		this.heightPreference.setValue(HeightInput.getHeightUnit(this.preferences));

		this.tabletLayoutPreference = (TogglePreference) view.findViewById(R.id.settings_tglUseTabletLayout);
		// The toggle's key "f" is what onSharedPreferenceChanged compares incoming keys against.
		this.tabletLayoutPreference.setKey("f");
		this.tabletLayoutPreference.setTheme(componentProvider);
		this.tabletLayoutPreference.setTitle(StringResources.getString(R.string.setting_useTabletLayout, getActivity()));
		// On screens that are not large, the toggle and its divider are hidden and, following
		// onPause and onResume, never get a listener.
		if(!ScreenUtils.isLargeScreen(getActivity()))
		{
			this.tabletLayoutPreference.setVisibility(View.GONE);
			view.findViewById(R.id.settings_dividerUseTabletLayout).setVisibility(View.GONE);
		}
		return view;
	}

	@Override
	public final void onPause()
	{
		super.onPause();
		// Uses the same large-screen check as onResume, so only a listener that was attached gets
		// removed.
		if(ScreenUtils.isLargeScreen(getActivity()))
			this.tabletLayoutPreference.setOnPreferenceChangedListener(null);
	}

	@Override
	public final void onResume()
	{
		super.onResume();
		if(ScreenUtils.isLargeScreen(getActivity()))
			this.tabletLayoutPreference.setOnPreferenceChangedListener(this);
	}

	@Override
	public final void onSharedPreferenceChanged(SharedPreferences preferences, String key)
	{
		// Keys other than the toggle's are ignored.
		if(this.tabletLayoutPreference.getKey().equals(key))
		{
			String restart_info = StringResources.getString(R.string.settings_info_restartApp, getActivity());
			Toast.makeText(getActivity(), restart_info, Toast.LENGTH_LONG).show();
			// The activity is finished and the close transition is then applied to it; the long
			// toast remains visible as the screen closes.
			getActivity().finish();
			ActivityTransitions.applyCloseTransition(getActivity());
		}
	}
}

/*
 * Builds the about screen from a layout of custom Preference rows and a Separator, themes each one
 * with the shared ComponentProvider and fills their titles from string resources. Each clickable
 * row has a listener object, created with this fragment, that opens a browser, a mail chooser or a
 * dialog. onResume attaches these listeners and onPause detaches them, so rows respond only while
 * the fragment is resumed. onCreateView must run before those two methods, because it assigns the
 * rows they touch.
 */
package com.drabedex.bmicalculator.fragments;

import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drabedex.bmicalculator.R;
import com.drabedex.bmicalculator.resources.StringResources;
import com.drabedex.bmicalculator.provider.ComponentProvider;
import com.drabedex.preference.OnPreferenceClickListener;
import com.drabedex.preference.Preference;
import com.drabedex.preference.Separator;

public final class AboutFragment extends BaseFragment
{
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
	{
		// Inflated without attaching to container, because the fragment framework adds the
		// returned view to the hierarchy itself.
		ViewGroup view = (ViewGroup)inflater.inflate(R.layout.bmi_fragment_aboutapp, container, false);
		ComponentProvider cp = ComponentProvider.getInstance(getActivity());
		
		Separator separatorLicenses = (Separator)view.findViewById(R.id.aboutApp_separatorLicenses);
		separatorLicenses.setTheme(cp);
		separatorLicenses.setTitle(StringResources.getString(R.string.aboutApp_Licenses, getActivity()));
		
		developerPref = (Preference)view.findViewById(R.id.aboutApp_Developer);
		developerPref.setTheme(cp);
		// The developer summary is a fixed string rather than a resource, so it is shown the same
		// in every language.
		developerPref.setSummary("Example Studio");
		developerPref.setTitle(StringResources.getString(R.string.aboutApp_developer, getActivity()));
		
		versionPref = (Preference)view.findViewById(R.id.aboutApp_Version);
		versionPref.setTheme(cp);
		versionPref.setTitle(StringResources.getString(R.string.aboutApp_version, getActivity()));
		try
		{
			// The version name is read from the installed package; if the lookup throws, the
			// summary is left unset and the rest of the screen is still built.
			PackageInfo info = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
			versionPref.setSummary(info.versionName);	
		}
		catch(Exception ex)
		{}
		
		eulaPref = (Preference)view.findViewById(R.id.aboutApp_Eula);
		eulaPref.setTheme(cp);
		eulaPref.setTitle(StringResources.getString(R.string.aboutApp_eula, getActivity()));
		
		privacyPref = (Preference)view.findViewById(R.id.aboutApp_PrivacyPolicy);
		privacyPref.setTheme(cp);
		// onResume sets this same listener again, so the row also responds between creation and
		// the first resume.
		privacyPref.setOnPreferenceClickListener(privacyListener);
		privacyPref.setTitle(StringResources.getString(R.string.aboutApp_privacypolicy, getActivity()));
		
		contactPref = (Preference)view.findViewById(R.id.aboutApp_Contact);
		contactPref.setTheme(cp);
		contactPref.setTitle(StringResources.getString(R.string.aboutApp_contact, getActivity()));
		
		fontLicensePref = (Preference)view.findViewById(R.id.aboutApp_FontLicense);
		fontLicensePref.setTheme(cp);
		fontLicensePref.setTitle(StringResources.getString(R.string.aboutApp_Licenses_Font, getActivity()));
		
		return view;
	}
	
	private Preference developerPref;
	/**
	 * Each listener is built with this fragment and keeps it, to reach getActivity and
	 * getFragmentManager when clicked.
	 */
	private OnPreferenceClickListener websiteListener = new WebsiteClickListener(this);
	
	private Preference versionPref;
	private OnPreferenceClickListener versionListener = new VersionClickListener(this);
	
	private Preference contactPref;
	private OnPreferenceClickListener contactListener = new ContactClickListener(this);
	
	private Preference fontLicensePref;
	private OnPreferenceClickListener fontLicenseListener = new FontLicenseClickListener(this);
	
	private Preference eulaPref;
	private OnPreferenceClickListener eulaListener = new EulaClickListener(this);
	
	private Preference privacyPref;
	private OnPreferenceClickListener privacyListener = new PrivacyClickListener(this);
	
	/**
	 * Clearing every row's listener before super.onPause means a click arriving after the pause
	 * finds no listener, so no activity or dialog is started while the fragment is not active.
	 */
	@Override
	public final void onPause() 
	{
		developerPref  .setOnPreferenceClickListener(null);
		versionPref    .setOnPreferenceClickListener(null);
		eulaPref       .setOnPreferenceClickListener(null);
		privacyPref    .setOnPreferenceClickListener(null);
		contactPref    .setOnPreferenceClickListener(null);
		fontLicensePref.setOnPreferenceClickListener(null);
		super.onPause();
	}

	/**
	 * Reattaches all six listeners, including the developer row's website listener, which is set
	 * only here.
	 */
	@Override
	public final void onResume() 
	{
		developerPref  .setOnPreferenceClickListener(websiteListener);
		versionPref    .setOnPreferenceClickListener(versionListener);
		eulaPref       .setOnPreferenceClickListener(eulaListener);
		privacyPref    .setOnPreferenceClickListener(privacyListener);
		contactPref    .setOnPreferenceClickListener(contactListener);
		fontLicensePref.setOnPreferenceClickListener(fontLicenseListener);
		super.onResume();
	}
}

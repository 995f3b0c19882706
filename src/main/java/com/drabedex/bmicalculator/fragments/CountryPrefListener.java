/*
 * Reapplies the country list's current value to CountryDataFragment's view and redraws whenever
 * notified. The key and preferences passed in are ignored; the value is read from the list itself.
 */
package com.drabedex.bmicalculator.fragments;

import android.content.SharedPreferences;

final class CountryPrefListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    final CountryDataFragment fragment;

    CountryPrefListener(CountryDataFragment countryDataFragment) {
        fragment = countryDataFragment;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        CountryDataFragment.applyCountry(fragment, fragment.countryList.getValue());
        fragment.countryData.refresh();
    }
}

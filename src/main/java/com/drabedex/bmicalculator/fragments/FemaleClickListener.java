/*
 * On click, switches CountryDataFragment's view to female ranges and redraws; the stored user is
 * left unchanged.
 */
package com.drabedex.bmicalculator.fragments;

import android.view.View;

final class FemaleClickListener implements View.OnClickListener {
    final CountryDataFragment fragment;

    FemaleClickListener(CountryDataFragment countryDataFragment) {
        fragment = countryDataFragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.countryData.setIsMan(false);
        fragment.countryData.refresh();
    }
}

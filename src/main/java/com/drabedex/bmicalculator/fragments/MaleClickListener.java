/*
 * On click, switches CountryDataFragment's view to male ranges and redraws; the stored user is
 * left unchanged.
 */
package com.drabedex.bmicalculator.fragments;

import android.view.View;

final class MaleClickListener implements View.OnClickListener {
    final CountryDataFragment fragment;

    MaleClickListener(CountryDataFragment countryDataFragment) {
        fragment = countryDataFragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.countryData.setIsMan(true);
        fragment.countryData.refresh();
    }
}

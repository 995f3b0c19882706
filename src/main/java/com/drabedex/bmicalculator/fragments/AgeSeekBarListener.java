/*
 * Connects the age seek bar of CountryDataFragment to its CountryData view. Each progress change
 * stores the derived age and redraws the highlight, using the selected sex and the BMI last stored
 * in PhoneMainActivity.savedBmi.
 */
package com.drabedex.bmicalculator.fragments;

import android.widget.SeekBar;

import com.drabedex.bmicalculator.PhoneMainActivity;

final class AgeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final CountryDataFragment fragment;

    AgeSeekBarListener(CountryDataFragment countryDataFragment) {
        fragment = countryDataFragment;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The seek bar's first position stands for age 20.
        int age = progress + 20;
        fragment.countryData.setAge(age);
        // fromUser is not checked, so progress changes made from code update the highlight as
        // well.
        fragment.countryData.updateHighlight(fragment.maleRadio.isChecked(), age, PhoneMainActivity.savedBmi);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}

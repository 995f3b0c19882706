/*
 * After each edit of BmiFragment's inch field, saves the field through HeightInput and then reruns
 * calculate. The save comes first and does not depend on calculate succeeding. Attached only
 * between the fragment's onResume and onPause.
 */
package com.drabedex.bmicalculator.fragments;

import android.text.Editable;
import android.text.TextWatcher;

import com.drabedex.bmicalculator.input.HeightInput;

final class HeightInchWatcher implements TextWatcher {
    final BmiFragment fragment;

    HeightInchWatcher(BmiFragment bmiFragment) {
        fragment = bmiFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        HeightInput.saveHeightInch(fragment.heightInchEdit, fragment.preferences);
        fragment.calculate();
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
    }
}

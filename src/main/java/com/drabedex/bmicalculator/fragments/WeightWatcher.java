/*
 * Reruns BmiFragment.calculate after every weight edit. Unlike the two height watchers it saves
 * nothing to preferences, so a typed weight is not stored here.
 */
package com.drabedex.bmicalculator.fragments;

import android.text.Editable;
import android.text.TextWatcher;

final class WeightWatcher implements TextWatcher {
    final BmiFragment fragment;

    WeightWatcher(BmiFragment bmiFragment) {
        fragment = bmiFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        fragment.calculate();
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
    }
}

/*
 * After each edit of BmiFragment's main height field, stores its text in preferences and then
 * reruns calculate. The save does not wait for parsing, so it happens even when calculate shows a
 * warning and returns false.
 */
package com.drabedex.bmicalculator.fragments;

import android.text.Editable;
import android.text.TextWatcher;

import com.drabedex.bmicalculator.input.HeightInput;

final class HeightWatcher implements TextWatcher {
    final BmiFragment fragment;

    HeightWatcher(BmiFragment bmiFragment) {
        fragment = bmiFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        HeightInput.saveHeight(fragment.heightEdit.getText(), fragment.preferences);
        fragment.calculate();
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
    }
}

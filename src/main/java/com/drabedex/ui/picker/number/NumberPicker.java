/*
 * Wraps a Picker around its own NumberAdapter and converts between values and indices by
 * offsetting with the adapter's minValue, so index 0 always stands for the min, and getValue boxes
 * the sum back.
 */
package com.drabedex.ui.picker.number;

import android.content.Context;
import android.util.AttributeSet;

import com.drabedex.ui.picker.Picker;

/**
 * A wheel of the numbers from its min to its max; the selected index counts from the min.
 */
public class NumberPicker extends Picker
{
    private final NumberAdapter adapter = new NumberAdapter();

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public NumberAdapter getAdapter() {
        return adapter;
    }

    public void setMin(int min) {
        // Reads the current value before the bound changes, then selects it again: with min 10 at
        // index 5 the value is 15, and after setMin(12) the same 15 sits at index 3.
        int value = adapter.minValue + getSelectedIndex();
        adapter.minValue = min;
        setSelectedValue(value);
    }

    public void setMax(int max) {
        int value = adapter.minValue + getSelectedIndex();
        adapter.maxValue = max;
        setSelectedValue(value);
    }

    /**
     * A value outside the range selects the nearest end.
     */
    public void setSelectedValue(int value) {
        setSelectedIndex(value - adapter.minValue);
    }

    public Object getValue() {
        return Integer.valueOf(adapter.minValue + getSelectedIndex());
    }
}

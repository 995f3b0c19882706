/*
 * Maps index i to the text of minValue + i; the count is zero for an inverted range such as min 5
 * and max 3, and 10 for 1 to 10.
 */
package com.drabedex.ui.picker.number;

import com.drabedex.ui.picker.PickerAdapter;

/**
 * The whole numbers from minValue to maxValue.
 */
public final class NumberAdapter extends PickerAdapter
{
    public int minValue;
    public int maxValue;

    @Override
    public int getItemsCount() {
        return Math.max(0, maxValue - minValue + 1);
    }

    @Override
    public String getItemText(int index) {
        return Integer.toString(minValue + index);
    }
}

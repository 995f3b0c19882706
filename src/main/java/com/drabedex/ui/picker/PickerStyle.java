/*
 * Gives one picker wheel the holo-dark foreground colour by setting the picker's shared paint,
 * then invalidates the picker so its next draw uses that colour.
 */
package com.drabedex.ui.picker;

import com.drabedex.bmicalculator.R;

/**
 * The holo-dark look of one picker wheel.
 */
public final class PickerStyle
{
    private final Picker picker;

    PickerStyle(Picker picker) {
        this.picker = picker;
    }

    public void apply() {
        picker.paint.setColor(picker.getResources().getColor(R.color.android_bright_foreground_holo_dark));
        picker.invalidate();
    }
}

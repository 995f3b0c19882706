/*
 * Groups int values into three arrays, with index constants naming positions in them. For example,
 * Picker_picker_orientation = 2 selects 2130772090 from Picker.
 */
package com.drabedex.ui.picker;

public final class StyleableRes
{
    public static final int[] KeyboardView = { 2130772093 };
    public static final int KeyboardView_picker_group = 0;
    public static final int[] Picker;
    public static final int Picker_keyboard = 1;
    public static final int Picker_picker_orientation = 2;
    public static final int Picker_visibleElements = 0;
    public static final int[] PickerView = { 2130772091, 2130772092 };
    public static final int PickerView_dialogTitle = 1;
    public static final int PickerView_text = 0;
    
    static {
        Picker = new int[] { 2130772088, 2130772089, 2130772090 };
    }
}

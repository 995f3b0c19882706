/*
 * Holds six compile-time int constants. The five cx_* ones are consecutive, 2130903102 through
 * 2130903106, and separator_vertical_holo_dark stands apart at 2130903136.
 */
package com.drabedex.ui.picker;

public final class LayoutRes
{
    public static final int cx_number_picker_dialog_layout = 2130903102;
    public static final int cx_number_picker_dialog_layout2 = 2130903103;
    public static final int cx_picker_keyboard = 2130903104;
    public static final int cx_picker_view_layout = 2130903105;
    public static final int cx_time_picker_dialog_layout = 2130903106;
    public static final int separator_vertical_holo_dark = 2130903136;
}

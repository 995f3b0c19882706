/*
 * Declares 35 distinct int constants, each a compile-time constant that javac copies into the
 * classes reading it. Thirty-three of them fill 2131099939 to 2131099971 with no gap, while
 * horizontal and vertical sit far below at 2131099675 and 2131099676.
 */
package com.drabedex.ui.picker;

public final class IdRes
{
    /**
     * Divider and key ids interleave: key_1 is 2131099944 and drabedexPicker_divider0a is
     * 2131099945. key_0 sits after key_9, so a digit cannot be turned into a key id by offset
     * arithmetic.
     */
    public static final int drabedexPicker_divider0a = 2131099945;
    public static final int drabedexPicker_divider0b = 2131099947;
    public static final int drabedexPicker_divider1 = 2131099949;
    public static final int drabedexPicker_divider1a = 2131099951;
    public static final int drabedexPicker_divider1b = 2131099953;
    public static final int drabedexPicker_divider2 = 2131099955;
    public static final int drabedexPicker_divider2a = 2131099957;
    public static final int drabedexPicker_divider2b = 2131099959;
    public static final int drabedexPicker_divider3 = 2131099961;
    public static final int drabedexPicker_divider3a = 2131099963;
    public static final int drabedexPicker_divider3b = 2131099965;
    public static final int horizontal = 2131099675;
    public static final int hours_picker = 2131099970;
    public static final int key_0 = 2131099962;
    public static final int key_1 = 2131099944;
    public static final int key_2 = 2131099946;
    public static final int key_3 = 2131099948;
    public static final int key_4 = 2131099950;
    public static final int key_5 = 2131099952;
    public static final int key_6 = 2131099954;
    public static final int key_7 = 2131099956;
    public static final int key_8 = 2131099958;
    public static final int key_9 = 2131099960;
    /**
     * key_back and key_next extend the even key sequence past key_0 at 2131099964 and 2131099966,
     * so every key_* value is even and every drabedexPicker_divider* value is odd.
     */
    public static final int key_back = 2131099964;
    public static final int key_next = 2131099966;
    public static final int minutes_picker = 2131099971;
    /**
     * picker_keyboard, picker_dialog_btn_cancel, picker_dialog_btn_ok, picker_group and
     * picker_dialog_picker take 2131099939 to 2131099943, in that order of value, just below
     * key_1.
     */
    public static final int picker_dialog_btn_cancel = 2131099940;
    public static final int picker_dialog_btn_ok = 2131099941;
    public static final int picker_dialog_picker = 2131099943;
    public static final int picker_group = 2131099942;
    public static final int picker_keyboard = 2131099939;
    /**
     * The picker_view_* constants, then hours_picker and minutes_picker, continue upward from
     * 2131099967 to 2131099971, after the last divider at 2131099965.
     */
    public static final int picker_view_button = 2131099967;
    public static final int picker_view_first_line = 2131099968;
    public static final int picker_view_second_line = 2131099969;
    public static final int vertical = 2131099676;
}

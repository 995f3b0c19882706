/*
 * Declares int constants naming layouts, one static final int each, with no state or methods. Each
 * literal is a compile-time constant that javac copies into the classes that read it, so changing
 * a value means recompiling them. The values are listed out of order, from 2130903064 to
 * 2130903136, and no two fields share one.
 */
package com.drabedex.preference;

public final class LayoutIds
{
    public static final int drabedex_custom_dialog = 2130903099;
    /**
     * ViewIds also has a calendar_view field, holding 2131099977 instead of 2130903098. With both
     * classes statically imported the bare name is ambiguous, so qualify it with the class name.
     */
    public static final int calendar_view = 2130903098;
    public static final int cx_control_progresstextview = 2130903101;
    public static final int preference_simple_list_item_single_choice = 2130903132;
    public static final int number_picker = 2130903112;
    public static final int cx_picker_keyboard = 2130903104;
    public static final int date_picker_holo = 2130903108;
    public static final int date_picker_dialog = 2130903107;
    public static final int cx_number_picker_dialog_layout = 2130903102;
    public static final int preference_control_timer = 2130903117;
    public static final int preference_language = 2130903127;
    public static final int cx_time_picker_dialog_layout = 2130903106;
    public static final int preference_dialog_datepicker = 2130903119;
    public static final int cx_picker_view_layout = 2130903105;
    public static final int preference_control_seekbar = 2130903115;
    public static final int preference_dialog_timepicker = 2130903125;
    public static final int cx_number_picker_dialog_layout2 = 2130903103;
    public static final int preference_dialog_timer = 2130903126;
    public static final int preference = 2130903113;
    public static final int preference_control_timepicker = 2130903116;
    public static final int preference_dialog_calendar = 2130903118;
    public static final int preference_control_calendar = 2130903114;
    /**
     * At 2130903064, this is 34 below the next smallest value here, calendar_view at 2130903098.
     */
    public static final int activity_samples = 2130903064;
    public static final int preference_separator = 2130903131;
    public static final int preference_dialog_list = 2130903122;
    public static final int preference_dialog_numberpicker = 2130903123;
    public static final int preference_dialog_ringtone = 2130903124;
    public static final int preference_dialog_edittext = 2130903120;
    public static final int preference_row_daysofweek = 2130903128;
    public static final int preference_row_language_selector = 2130903129;
    public static final int preference_row_ringtone = 2130903130;
    public static final int preference_dialog_gallery = 2130903121;
    public static final int separator_vertical_holo_dark = 2130903136;
}

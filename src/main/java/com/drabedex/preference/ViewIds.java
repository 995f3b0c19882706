/*
 * Declares int constants for views, one static final int each, with no state or methods. Each is a
 * compile-time constant, so javac copies its literal into every class that reads it, and a changed
 * value only reaches those classes once they are recompiled. Fields are grouped by name prefix,
 * not sorted by value. Because the numbers have gaps and reorderings, a field's value cannot be
 * derived from its position or from a neighbour's.
 */
package com.drabedex.preference;

/**
 * Contains references to public views that are needed in code.
 */
public final class ViewIds
{
    /**
     * notificationErrorId, horizontal, vertical and itemPositiom take 2131099674 to 2131099677.
     * These are the lowest values in the run the class uses, which ends at 2131100057 with
     * ringtone_progress.
     */
    public static final int notificationErrorId = 2131099674;
    public static final int itemPositiom = 2131099677;
    /**
     * month_name (2131099911) and day_names (2131099912) sit directly below the drabedexDialog_
     * block, which runs from 2131099913 to 2131099929 with no gap.
     */
    public static final int month_name = 2131099911;
    public static final int drabedexDialog_title_template = 2131099914;
    public static final int drabedexDialog_icon = 2131099915;
    public static final int drabedexDialog_alertTitle = 2131099916;
    public static final int drabedexDialog_titleDivider = 2131099917;
    public static final int drabedexDialog_scrollViewTextContainer = 2131099918;
    public static final int drabedexDialog_message = 2131099919;
    public static final int drabedexDialog_custom = 2131099920;
    public static final int drabedexDialog_layCustomListViewContainer = 2131099921;
    public static final int drabedexDialog_buttonPanel = 2131099922;
    public static final int drabedexDialog_divider1 = 2131099923;
    public static final int drabedexDialog_btnNegative = 2131099924;
    public static final int drabedexDialog_dividerBtnNegative = 2131099925;
    public static final int drabedexDialog_btnNeutralImage = 2131099926;
    public static final int drabedexDialog_btnNeutral = 2131099927;
    public static final int drabedexDialog_dividerBtnNeutral = 2131099928;
    public static final int drabedexDialog_btnPositive = 2131099929;
    /**
     * This field is listed after the buttons but numbered 2131099913, below
     * drabedexDialog_title_template at 2131099914. The order of the fields says nothing about the
     * order of the values.
     */
    public static final int drabedexDialog_topPanel = 2131099913;
    public static final int gallery = 2131100029;
    public static final int gallery_txtName = 2131100030;
    /**
     * The calendar_ values do not follow the declared order. calendar_view is 2131099977, then
     * calendar_layHeader is 2131099998, imgBack 2131099999, txtMonth 2131100000, imgForward
     * 2131100001 and layCalendar 2131100002.
     */
    public static final int calendar_view = 2131099977;
    public static final int calendar_txtMonth = 2131100000;
    public static final int calendar_imgBack = 2131099999;
    public static final int calendar_imgForward = 2131100001;
    public static final int calendar_layCalendar = 2131100002;
    public static final int day_names = 2131099912;
    /**
     * progressTextView_txt (2131099938) is one above progressTextView_bar (2131099937), although
     * the text field is declared first.
     */
    public static final int progressTextView_txt = 2131099938;
    public static final int progressTextView_bar = 2131099937;
    public static final int picker_keyboard = 2131099939;
    public static final int picker_dialog_btn_cancel = 2131099940;
    public static final int picker_dialog_btn_ok = 2131099941;
    public static final int picker_dialog_picker = 2131099943;
    /**
     * key_0 is numbered after key_9. For key_1 to key_9, key_n equals 2131099944 + 2 × (n − 1);
     * for example, key_5 is 2131099952. That formula does not hold for key_0, which is 2131099962,
     * or for key_back and key_next, which are 2131099964 and 2131099966.
     */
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
    public static final int key_back = 2131099964;
    public static final int key_next = 2131099966;
    /**
     * The picker dividers take the odd numbers between the keys. For example,
     * drabedexPicker_divider0a at 2131099945 sits between key_1 and key_2, so none of the numbers in
     * that run are free.
     */
    public static final int drabedexPicker_divider1 = 2131099949;
    public static final int drabedexPicker_divider1a = 2131099951;
    public static final int drabedexPicker_divider1b = 2131099953;
    public static final int drabedexPicker_divider0a = 2131099945;
    public static final int drabedexPicker_divider0b = 2131099947;
    public static final int drabedexPicker_divider2 = 2131099955;
    public static final int drabedexPicker_divider2a = 2131099957;
    public static final int drabedexPicker_divider2b = 2131099959;
    public static final int drabedexPicker_divider3 = 2131099961;
    public static final int drabedexPicker_divider3a = 2131099963;
    public static final int drabedexPicker_divider3b = 2131099965;
    /**
     * hours_picker, minutes_picker, datePicker, pickers, month, day and year take the consecutive
     * values 2131099970 to 2131099976 in that order, which is not the order declared here.
     */
    public static final int minutes_picker = 2131099971;
    public static final int year = 2131099976;
    public static final int pickers = 2131099973;
    public static final int day = 2131099975;
    public static final int month = 2131099974;
    public static final int datePicker = 2131099972;
    public static final int hours_picker = 2131099970;
    /**
     * picker_group (2131099942) falls between picker_dialog_btn_ok (2131099941) and
     * picker_dialog_picker (2131099943). The three picker_view_ fields follow key_next at
     * 2131099967 to 2131099969.
     */
    public static final int picker_group = 2131099942;
    public static final int picker_view_button = 2131099967;
    public static final int picker_view_first_line = 2131099968;
    public static final int picker_view_second_line = 2131099969;
    /**
     * The timer_ fields take 2131100014 to 2131100025. The order is layHours, npHour, keyboard,
     * txtHours, then a lay/np/txt triple for minutes and one for seconds, then txtMinAllowedValue
     * (2131100024) and txtMaxAllowedValue (2131100025). timer_npHour is not timepicker_npHour
     * (2131100007), so one id cannot find both hour pickers.
     */
    public static final int timer_npHour = 2131100015;
    public static final int timer_npMinutes = 2131100019;
    public static final int timer_npSeconds = 2131100022;
    public static final int timer_keyboard = 2131100016;
    public static final int timer_layMinutes = 2131100018;
    public static final int timer_laySeconds = 2131100021;
    public static final int timer_layHours = 2131100014;
    public static final int timer_txtHours = 2131100017;
    public static final int timer_txtMaxAllowedValue = 2131100025;
    public static final int timer_txtMinAllowedValue = 2131100024;
    public static final int timer_txtMinutes = 2131100020;
    public static final int timer_txtSeconds = 2131100023;
    public static final int preference_layInnerLayout = 2131099996;
    public static final int preference_layOuterContainer = 2131099995;
    public static final int preference_txtTag = 2131099997;
    /**
     * By value the seekBarPreference_ order is minValue 2131100003, value 2131100004, maxValue
     * 2131100005, then seekbar 2131100006.
     */
    public static final int seekBarPreference_maxValue = 2131100005;
    public static final int seekBarPreference_minValue = 2131100003;
    public static final int seekBarPreference_seekbar = 2131100006;
    public static final int seekBarPreference_value = 2131100004;
    public static final int timepicker_btnAmPm = 2131100013;
    public static final int timepicker_btnSetNow = 2131100011;
    public static final int timepicker_dividerHorizontal = 2131100010;
    public static final int timepicker_dividerSetNow = 2131100012;
    public static final int timepicker_keyboard = 2131100008;
    public static final int timepicker_npHour = 2131100007;
    public static final int timepicker_npMinutes = 2131100009;
    public static final int horizontal = 2131099675;
    public static final int vertical = 2131099676;
    public static final int calendar_layHeader = 2131099998;
    public static final int preference_datepicker_ctrlPicker = 2131100027;
    public static final int prefCalendarDialog_ctrlCalendar = 2131100026;
    /**
     * The ringtones_ values fill 2131100034 to 2131100041. The digit in a divider's name does not
     * follow its value: divider3 is 2131100036, below divider1 (2131100038) and divider2
     * (2131100040).
     */
    public static final int ringtones_list = 2131100034;
    public static final int ringtones_search = 2131100037;
    public static final int ringtones_divider1 = 2131100038;
    public static final int ringtones_divider2 = 2131100040;
    public static final int timePreference_pckTime = 2131100042;
    public static final int ringtones_btnClear = 2131100039;
    public static final int ringtones_btnSearch = 2131100041;
    public static final int ringtones_selected = 2131100035;
    public static final int ringtones_divider3 = 2131100036;
    public static final int prfNumberPicker_txtSelectionName = 2131100031;
    public static final int prfNumberPicker_pckNumber = 2131100032;
    public static final int prfNumberPicker_keyboard = 2131100033;
    public static final int np_increment = 2131099992;
    public static final int np_numberpicker_input = 2131099993;
    public static final int np_decrement = 2131099994;
    public static final int rowLanguageSelector_txtLanguageCode = 2131100048;
    public static final int rowLanguageSelector_chkLanguage = 2131100049;
    public static final int rowLanguageSelector_txtLanguageState = 2131100050;
    public static final int cxLanguageList_lstMain = 2131100043;
    /**
     * The ringtone_ fields take 2131100051 to 2131100057, one apart in declared order.
     */
    public static final int ringtone_sdcard = 2131100051;
    public static final int ringtone_title = 2131100052;
    public static final int ringtone_artist = 2131100053;
    public static final int ringtone_album = 2131100054;
    public static final int ringtone_duration = 2131100055;
    public static final int ringtone_play = 2131100056;
    public static final int ringtone_progress = 2131100057;
    public static final int dayOfWeek_txtDay = 2131100044;
    public static final int dayOfWeek_txtDate = 2131100045;
    public static final int dayOfWeek_chkChecked = 2131100046;
    public static final int edittext_container = 2131100028;
    public static final int cxLanguageSelector_layMain = 2131100047;
    /**
     * At 16842752, this is far below every other value in the class and outside the 2131099674 to
     * 2131100057 run the rest use.
     */
    public static final int widget_frame2 = 16842752;
}

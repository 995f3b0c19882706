/*
 * Declares a fixed table of named int constants for drawables, with no methods and no state;
 * callers read the fields directly. Every field is a static final int set from a literal, so it is
 * a compile-time constant that javac copies into each class that reads it; after a value changes,
 * those classes must be recompiled to see the new one. The values mostly rise in field order from
 * 2130837603, but they skip numbers in places and two fields sit out of order. So neither a
 * field's position nor its neighbour's value tells you its own value.
 */
package com.drabedex.preference;

/**
 * Contains references to public drawables that are needed in code.<br>
 */
public final class DrawableIds
{
    /**
     * Lowest value in the class. The next field is 2130837604, but android_dialog_divider then
     * jumps to 2130837608, so no field here holds 2130837605 to 2130837607 and counting from the
     * first field does not give a field's value.
     */
    public static final int activated_background_holo = 2130837603;
    public static final int activity_background = 2130837604;
    public static final int android_dialog_divider = 2130837608;
    /**
     * From here through android_holodark_textfield_multiline_disabled_holo_dark, the values run
     * without a gap from 2130837609 to 2130837639: 31 fields, each one higher than the last.
     */
    public static final int android_holo_scrubber_control_disabled_holo = 2130837609;
    public static final int android_holo_scrubber_control_focused_holo = 2130837610;
    public static final int android_holo_scrubber_control_normal_holo = 2130837611;
    public static final int android_holo_scrubber_control_pressed_holo = 2130837612;
    public static final int android_holo_scrubber_primary_holo = 2130837613;
    public static final int android_holo_scrubber_secondary_holo = 2130837614;
    /**
     * The dark radio-button states are kept under the android_holodark_ prefix. The btn_radio_
     * fields further down are all _holo_light, so a dark radio drawable has to be looked up here.
     */
    public static final int android_holodark_btn_radio_holo_dark = 2130837615;
    public static final int android_holodark_btn_radio_off_disabled_focused_holo_dark = 2130837616;
    public static final int android_holodark_btn_radio_off_disabled_holo_dark = 2130837617;
    public static final int android_holodark_btn_radio_off_focused_holo_dark = 2130837618;
    public static final int android_holodark_btn_radio_off_holo_dark = 2130837619;
    public static final int android_holodark_btn_radio_off_pressed_holo_dark = 2130837620;
    public static final int android_holodark_btn_radio_on_disabled_focused_holo_dark = 2130837621;
    public static final int android_holodark_btn_radio_on_disabled_holo_dark = 2130837622;
    public static final int android_holodark_btn_radio_on_focused_holo_dark = 2130837623;
    public static final int android_holodark_btn_radio_on_holo_dark = 2130837624;
    public static final int android_holodark_btn_radio_on_pressed_holo_dark = 2130837625;
    public static final int android_holodark_hardware_keyboard = 2130837626;
    public static final int android_holodark_navigation_next_item = 2130837627;
    public static final int android_holodark_scrubber_control_selector = 2130837628;
    public static final int android_holodark_scrubber_progress_horizontal = 2130837629;
    public static final int android_holodark_scrubber_track_holo_dark = 2130837630;
    public static final int android_holodark_spinner_background_holo_dark = 2130837631;
    public static final int android_holodark_spinner_default_holo_dark = 2130837632;
    public static final int android_holodark_spinner_disabled_holo_dark = 2130837633;
    public static final int android_holodark_spinner_focused_holo_dark = 2130837634;
    public static final int android_holodark_spinner_pressed_holo_dark = 2130837635;
    public static final int android_holodark_textfield_bg_activated_holo_dark = 2130837636;
    public static final int android_holodark_textfield_bg_disabled_focused_holo_dark = 2130837637;
    public static final int android_holodark_textfield_bg_focused_holo_dark = 2130837638;
    public static final int android_holodark_textfield_multiline_disabled_holo_dark = 2130837639;
    /**
     * These two break the ascending order. The dark variant is 2130837847 and the light one is
     * 2130837846, and both are larger than every other value in the class, including the last
     * field's 2130837843.
     */
    public static final int android_screen_background_holo_dark = 2130837847;
    public static final int android_screen_background_holo_light = 2130837846;
    /**
     * Values resume at 2130837642 after the 2130837639 above, and the next group starts at
     * 2130837653 with bottom_bar.
     */
    public static final int black_arrow = 2130837642;
    public static final int black_background_pattern = 2130837643;
    public static final int bottom_bar = 2130837653;
    /**
     * From btn_check_holo_dark to btn_radio_on_pressed_holo_light, the values run without a gap
     * from 2130837654 to 2130837700. In the btn_check group a dark field is mostly followed by its
     * light twin one higher; for example, btn_check_on_holo_dark is 2130837674 and
     * btn_check_on_holo_light is 2130837675.
     */
    public static final int btn_check_holo_dark = 2130837654;
    public static final int btn_check_holo_light = 2130837655;
    /**
     * btn_check_off_disable_focused_holo_light (2130837656) and
     * btn_check_off_disabled_focused_holo_light (2130837658) differ by one letter but are separate
     * constants with different values. The _on_ pair at 2130837667 and 2130837669 is the same.
     * Picking the wrong spelling still compiles and yields the other value.
     */
    public static final int btn_check_off_disable_focused_holo_light = 2130837656;
    public static final int btn_check_off_disabled_focused_holo_dark = 2130837657;
    public static final int btn_check_off_disabled_focused_holo_light = 2130837658;
    public static final int btn_check_off_disabled_holo_dark = 2130837659;
    public static final int btn_check_off_disabled_holo_light = 2130837660;
    public static final int btn_check_off_focused_holo_dark = 2130837661;
    public static final int btn_check_off_focused_holo_light = 2130837662;
    public static final int btn_check_off_holo_dark = 2130837663;
    public static final int btn_check_off_holo_light = 2130837664;
    public static final int btn_check_off_pressed_holo_dark = 2130837665;
    public static final int btn_check_off_pressed_holo_light = 2130837666;
    public static final int btn_check_on_disable_focused_holo_light = 2130837667;
    public static final int btn_check_on_disabled_focused_holo_dark = 2130837668;
    public static final int btn_check_on_disabled_focused_holo_light = 2130837669;
    public static final int btn_check_on_disabled_holo_dark = 2130837670;
    public static final int btn_check_on_disabled_holo_light = 2130837671;
    public static final int btn_check_on_focused_holo_dark = 2130837672;
    public static final int btn_check_on_focused_holo_light = 2130837673;
    public static final int btn_check_on_holo_dark = 2130837674;
    public static final int btn_check_on_holo_light = 2130837675;
    public static final int btn_check_on_pressed_holo_dark = 2130837676;
    public static final int btn_check_on_pressed_holo_light = 2130837677;
    /**
     * The btn_default group runs 2130837678 to 2130837689 as dark/light pairs, dark first:
     * btn_default_pressed_holo_dark is 2130837688 and its light twin is 2130837689.
     */
    public static final int btn_default_disabled_focused_holo_dark = 2130837678;
    public static final int btn_default_disabled_focused_holo_light = 2130837679;
    public static final int btn_default_disabled_holo_dark = 2130837680;
    public static final int btn_default_disabled_holo_light = 2130837681;
    public static final int btn_default_focused_holo_dark = 2130837682;
    public static final int btn_default_focused_holo_light = 2130837683;
    public static final int btn_default_holo_dark = 2130837684;
    public static final int btn_default_holo_light = 2130837685;
    public static final int btn_default_normal_holo_dark = 2130837686;
    public static final int btn_default_normal_holo_light = 2130837687;
    public static final int btn_default_pressed_holo_dark = 2130837688;
    public static final int btn_default_pressed_holo_light = 2130837689;
    public static final int btn_radio_holo_light = 2130837690;
    public static final int btn_radio_off_disabled_focused_holo_light = 2130837691;
    public static final int btn_radio_off_disabled_holo_light = 2130837692;
    public static final int btn_radio_off_focused_holo_light = 2130837693;
    public static final int btn_radio_off_holo_light = 2130837694;
    public static final int btn_radio_off_pressed_holo_light = 2130837695;
    public static final int btn_radio_on_disabled_focused_holo_light = 2130837696;
    public static final int btn_radio_on_disabled_holo_light = 2130837697;
    public static final int btn_radio_on_focused_holo_light = 2130837698;
    public static final int btn_radio_on_holo_light = 2130837699;
    public static final int btn_radio_on_pressed_holo_light = 2130837700;
    /**
     * dark_tile_background through divider_horizontal_holo_light take 2130837706 to 2130837719 in
     * field order with no gap.
     */
    public static final int dark_tile_background = 2130837706;
    public static final int day_picker_week_view_dayline_holo = 2130837707;
    public static final int default_calendar_arrow_left_normal = 2130837708;
    public static final int default_calendar_arrow_left_pressed = 2130837709;
    public static final int default_calendar_arrow_left_selected = 2130837710;
    public static final int default_calendar_arrow_right_normal = 2130837711;
    public static final int default_calendar_arrow_right_pressed = 2130837712;
    public static final int default_calendar_arrow_right_selected = 2130837713;
    public static final int default_calendar_left = 2130837714;
    public static final int default_calendar_right = 2130837715;
    public static final int dialog_background = 2130837716;
    public static final int dialog_full_holo_dark = 2130837717;
    public static final int dialog_full_holo_light = 2130837718;
    public static final int divider_horizontal_holo_light = 2130837719;
    /**
     * The edit_text pair takes 2130837722 and 2130837723. After them the values jump to 2130837747
     * for ic_action_search and 2130837749 for ic_launcher, so this stretch is not contiguous.
     */
    public static final int edit_text_holo_dark = 2130837722;
    public static final int edit_text_holo_light = 2130837723;
    public static final int ic_action_search = 2130837747;
    public static final int ic_launcher = 2130837749;
    public static final int ic_notification_drabedex = 2130837750;
    /**
     * Callers refer to this constant by the spelling ic_notification_drabedex_samll. Renaming it
     * breaks every reference.
     */
    public static final int ic_notification_drabedex_samll = 2130837751;
    /**
     * item_background_holo_dark through noise_background run from 2130837757 to 2130837772, one
     * apart each and in field order.
     */
    public static final int item_background_holo_dark = 2130837757;
    public static final int item_background_holo_light = 2130837758;
    public static final int list_activated_holo = 2130837759;
    public static final int list_divider_holo_dark = 2130837760;
    public static final int list_divider_holo_light = 2130837761;
    public static final int list_focused_holo = 2130837762;
    public static final int list_longpressed_holo = 2130837763;
    public static final int list_pressed_holo_dark = 2130837764;
    public static final int list_pressed_holo_light = 2130837765;
    public static final int list_section_divider_holo_dark = 2130837766;
    public static final int list_section_divider_holo_light = 2130837767;
    public static final int list_selector_background_transition_holo_dark = 2130837768;
    public static final int list_selector_background_transition_holo_light = 2130837769;
    public static final int list_selector_disabled_holo_dark = 2130837770;
    public static final int list_selector_disabled_holo_light = 2130837771;
    public static final int noise_background = 2130837772;
    /**
     * The np_numberpicker_ group spans 2130837773 to 2130837801. All down_ fields come before the
     * up_ fields, and each state is a dark value followed by its light twin one higher.
     * np_numberpicker_selection_divider, at 2130837787, sits between the two halves.
     */
    public static final int np_numberpicker_down_btn_holo_dark = 2130837773;
    public static final int np_numberpicker_down_btn_holo_light = 2130837774;
    public static final int np_numberpicker_down_disabled_focused_holo_dark = 2130837775;
    public static final int np_numberpicker_down_disabled_focused_holo_light = 2130837776;
    public static final int np_numberpicker_down_disabled_holo_dark = 2130837777;
    public static final int np_numberpicker_down_disabled_holo_light = 2130837778;
    public static final int np_numberpicker_down_focused_holo_dark = 2130837779;
    public static final int np_numberpicker_down_focused_holo_light = 2130837780;
    public static final int np_numberpicker_down_longpressed_holo_dark = 2130837781;
    public static final int np_numberpicker_down_longpressed_holo_light = 2130837782;
    public static final int np_numberpicker_down_normal_holo_dark = 2130837783;
    public static final int np_numberpicker_down_normal_holo_light = 2130837784;
    public static final int np_numberpicker_down_pressed_holo_dark = 2130837785;
    public static final int np_numberpicker_down_pressed_holo_light = 2130837786;
    public static final int np_numberpicker_selection_divider = 2130837787;
    /**
     * Each up_ value is its down_ counterpart plus 15. For example,
     * np_numberpicker_down_focused_holo_dark is 2130837779 and
     * np_numberpicker_up_focused_holo_dark is 2130837794, and the btn pair goes 2130837773 to
     * 2130837788.
     */
    public static final int np_numberpicker_up_btn_holo_dark = 2130837788;
    public static final int np_numberpicker_up_btn_holo_light = 2130837789;
    public static final int np_numberpicker_up_disabled_focused_holo_dark = 2130837790;
    public static final int np_numberpicker_up_disabled_focused_holo_light = 2130837791;
    public static final int np_numberpicker_up_disabled_holo_dark = 2130837792;
    public static final int np_numberpicker_up_disabled_holo_light = 2130837793;
    public static final int np_numberpicker_up_focused_holo_dark = 2130837794;
    public static final int np_numberpicker_up_focused_holo_light = 2130837795;
    public static final int np_numberpicker_up_longpressed_holo_dark = 2130837796;
    public static final int np_numberpicker_up_longpressed_holo_light = 2130837797;
    public static final int np_numberpicker_up_normal_holo_dark = 2130837798;
    public static final int np_numberpicker_up_normal_holo_light = 2130837799;
    public static final int np_numberpicker_up_pressed_holo_dark = 2130837800;
    public static final int np_numberpicker_up_pressed_holo_light = 2130837801;
    /**
     * picker_button_normal through pressed_background_holo take 2130837802 to 2130837814: 13
     * fields with no gap.
     */
    public static final int picker_button_normal = 2130837802;
    public static final int picker_dialog_background = 2130837803;
    public static final int picker_horizontal_foreground = 2130837804;
    public static final int picker_keyboard_btn_background = 2130837805;
    public static final int picker_keyboard_btn_center = 2130837806;
    public static final int picker_keyboard_btn_center_normal = 2130837807;
    public static final int picker_keyboard_btn_center_pressed = 2130837808;
    public static final int picker_keyboard_btn_left = 2130837809;
    public static final int picker_keyboard_btn_left_normal = 2130837810;
    public static final int picker_keyboard_btn_left_pressed = 2130837811;
    public static final int picker_keyboard_row_center = 2130837812;
    public static final int picker_vertical_foreground = 2130837813;
    public static final int pressed_background_holo = 2130837814;
    /**
     * Sits alone at 2130837821. The textfield_ group that follows starts at 2130837825.
     */
    public static final int selected_background_holo = 2130837821;
    /**
     * The textfield_ fields run without a gap from 2130837825 to 2130837843, 19 fields. Up to
     * textfield_multiline_disabled_focused_holo_light they pair dark then light, with the dark
     * value odd; for example, textfield_focused_holo_dark is 2130837833 and its light twin is
     * 2130837834.
     */
    public static final int textfield_activated_holo_dark = 2130837825;
    public static final int textfield_activated_holo_light = 2130837826;
    public static final int textfield_default_holo_dark = 2130837827;
    public static final int textfield_default_holo_light = 2130837828;
    public static final int textfield_disabled_focused_holo_dark = 2130837829;
    public static final int textfield_disabled_focused_holo_light = 2130837830;
    public static final int textfield_disabled_holo_dark = 2130837831;
    public static final int textfield_disabled_holo_light = 2130837832;
    public static final int textfield_focused_holo_dark = 2130837833;
    public static final int textfield_focused_holo_light = 2130837834;
    public static final int textfield_multiline_activated_holo_dark = 2130837835;
    public static final int textfield_multiline_activated_holo_light = 2130837836;
    public static final int textfield_multiline_default_holo_dark = 2130837837;
    public static final int textfield_multiline_default_holo_light = 2130837838;
    public static final int textfield_multiline_disabled_focused_holo_dark = 2130837839;
    public static final int textfield_multiline_disabled_focused_holo_light = 2130837840;
    /**
     * Only a _holo_light field is declared for textfield_multiline_disabled_, so the pairing
     * shifts here. From 2130837842 on, the dark value is even and the light one odd:
     * textfield_multiline_focused_holo_dark is 2130837842 and
     * textfield_multiline_focused_holo_light is 2130837843.
     */
    public static final int textfield_multiline_disabled_holo_light = 2130837841;
    public static final int textfield_multiline_focused_holo_dark = 2130837842;
    public static final int textfield_multiline_focused_holo_light = 2130837843;
}

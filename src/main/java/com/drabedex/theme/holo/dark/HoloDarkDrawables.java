/*
 * Collects integer drawable ids for the dark theme, which HoloDarkCheckStyles, HoloDarkListStyles
 * and HoloDarkTextStyles return from their getters. The fields are compile-time constants, so
 * readers inline their values and need recompiling after a change. Names keep their grouping
 * prefixes as they stand, and a few light variants sit among the dark ones.
 */
package com.drabedex.theme.holo.dark;

public final class HoloDarkDrawables
{
	/**
	 * Shared backgrounds and the dialog divider, named without a dark or light suffix.
	 */
	public static final int activated_background_holo = 2130837603;
	public static final int android_dialog_divider = 2130837608;
	/**
	 * Scrubber pieces: the control in each of its four states plus the primary and secondary
	 * track.
	 */
	public static final int android_holo_scrubber_control_focused_holo = 2130837610;
	public static final int android_holo_scrubber_control_pressed_holo = 2130837612;
	public static final int android_holo_scrubber_primary_holo = 2130837613;
	public static final int android_holo_scrubber_control_disabled_holo = 2130837609;
	public static final int android_holo_scrubber_control_normal_holo = 2130837611;
	public static final int android_holo_scrubber_secondary_holo = 2130837614;
	/**
	 * Radio button: the combined drawable first, then each off and on image by state.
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
	/**
	 * Standalone icons, followed by the scrubber selector and its progress and track drawables.
	 */
	public static final int android_holodark_hardware_keyboard = 2130837626;
	public static final int android_holodark_navigation_next_item = 2130837627;
	public static final int android_holodark_scrubber_control_selector = 2130837628;
	public static final int android_holodark_scrubber_progress_horizontal = 2130837629;
	public static final int android_holodark_scrubber_track_holo_dark = 2130837630;
	/**
	 * Spinner background and its default, disabled, focused and pressed images.
	 */
	public static final int android_holodark_spinner_background_holo_dark = 2130837631;
	public static final int android_holodark_spinner_default_holo_dark = 2130837632;
	public static final int android_holodark_spinner_disabled_holo_dark = 2130837633;
	public static final int android_holodark_spinner_focused_holo_dark = 2130837634;
	public static final int android_holodark_spinner_pressed_holo_dark = 2130837635;
	/**
	 * Text field backgrounds under the holodark prefix; the unprefixed set further down is
	 * separate.
	 */
	public static final int android_holodark_textfield_bg_activated_holo_dark = 2130837636;
	public static final int android_holodark_textfield_bg_disabled_focused_holo_dark = 2130837637;
	public static final int android_holodark_textfield_bg_focused_holo_dark = 2130837638;
	public static final int android_holodark_textfield_multiline_disabled_holo_dark = 2130837639;
	/**
	 * Check box images by off or on and by state; one focused light image is included among the
	 * dark ones.
	 */
	public static final int btn_check_off_disabled_focused_holo_dark = 2130837657;
	public static final int btn_check_off_disabled_holo_dark = 2130837659;
	public static final int btn_check_off_focused_holo_dark = 2130837661;
	public static final int btn_check_off_focused_holo_light = 2130837662;
	public static final int btn_check_off_holo_dark = 2130837663;
	public static final int btn_check_off_pressed_holo_dark = 2130837665;
	public static final int btn_check_on_disabled_focused_holo_dark = 2130837668;
	public static final int btn_check_on_disabled_holo_dark = 2130837670;
	public static final int btn_check_on_focused_holo_dark = 2130837672;
	public static final int btn_check_on_holo_dark = 2130837674;
	public static final int btn_check_on_pressed_holo_dark = 2130837676;
	/**
	 * Default button images by state.
	 */
	public static final int btn_default_disabled_focused_holo_dark = 2130837678;
	public static final int btn_default_disabled_holo_dark = 2130837680;
	public static final int btn_default_focused_holo_dark = 2130837682;
	public static final int btn_default_holo_dark = 2130837684;
	public static final int btn_default_normal_holo_dark = 2130837686;
	public static final int btn_default_pressed_holo_dark = 2130837688;
	/**
	 * Full dialog background for the dark theme.
	 */
	public static final int dialog_full_holo_dark = 2130837717;
	/**
	 * List item, selector and divider drawables; several carry no theme suffix.
	 */
	public static final int item_background_holo_dark = 2130837757;
	public static final int list_activated_holo = 2130837759;
	public static final int list_divider_holo_dark = 2130837760;
	public static final int list_focused_holo = 2130837762;
	public static final int list_selector_background_transition_holo_dark = 2130837768;
	public static final int list_selector_disabled_holo_dark = 2130837770;
	public static final int list_longpressed_holo = 2130837763;
	public static final int list_pressed_holo_dark = 2130837764;
	/**
	 * State backgrounds without a theme suffix.
	 */
	public static final int pressed_background_holo = 2130837814;
	public static final int selected_background_holo = 2130837821;
	/**
	 * Unprefixed single-line text field images by state.
	 */
	public static final int textfield_activated_holo_dark = 2130837825;
	public static final int textfield_default_holo_dark = 2130837827;
	public static final int textfield_disabled_focused_holo_dark = 2130837829;
	public static final int textfield_disabled_holo_dark = 2130837831;
	public static final int textfield_focused_holo_dark = 2130837833;
	/**
	 * Multiline text field images by state.
	 */
	public static final int textfield_multiline_activated_holo_dark = 2130837835;
	public static final int textfield_multiline_default_holo_dark = 2130837837;
	public static final int textfield_multiline_disabled_focused_holo_dark = 2130837839;
	public static final int textfield_multiline_focused_holo_dark = 2130837842;

	// Holo dark
	public static final int edit_text_holo_dark = 2130837722;
	/**
	 * Returned by HoloDarkCheckStyles as the check button drawable; the edit text value just above
	 * is what HoloDarkTextStyles returns as its edit text background.
	 */
	public static final int btn_check_holo_dark = 2130837654;
	/**
	 * Returned by HoloDarkListStyles as the section divider.
	 */
	public static final int list_section_divider_holo_dark = 2130837766;

	// Holo
	public static final int android_screen_background_holo_dark = 2130837847;
	/**
	 * Light counterpart kept next to the dark screen background.
	 */
	public static final int android_screen_background_holo_light = 2130837846;

}

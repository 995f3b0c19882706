/*
 * Collects integer color ids, in dark and light pairs, that the dark style providers return from
 * their getters. As compile-time constants they are copied into each class that reads them, so a
 * changed value takes effect only after those classes are recompiled.
 */
package com.drabedex.theme.holo.dark;

public final class HoloDarkColors
{
	/**
	 * Screen backgrounds under the drabedex prefix; the ones below use the android prefix.
	 */
	public final static int drabedex_screen_background_holo_dark = 2131230724;
	public final static int drabedex_screen_background_holo_light = 2131230723;
	public final static int android_background_holo_dark = 2131230725;
	public final static int android_background_holo_light = 2131230726;
	/**
	 * Foreground text colors with their disabled and inverse variants, for both dark and light.
	 */
	public final static int android_bright_foreground_disabled_holo_dark = 2131230729;
	public final static int android_bright_foreground_disabled_holo_light = 2131230730;
	public final static int android_bright_foreground_holo_dark = 2131230727;
	public final static int android_bright_foreground_holo_light = 2131230728;
	public final static int android_bright_foreground_inverse_holo_dark = 2131230731;
	public final static int android_bright_foreground_inverse_holo_light = 2131230732;
	public final static int android_dim_foreground_disabled_holo_dark = 2131230734;
	public final static int android_dim_foreground_holo_dark = 2131230733;
	public final static int android_dim_foreground_inverse_disabled_holo_dark = 2131230736;
	public final static int android_dim_foreground_inverse_holo_dark = 2131230735;
	public final static int android_hint_foreground_holo_dark = 2131230737;
	public final static int android_dim_foreground_disabled_holo_light = 2131230739;
	public final static int android_dim_foreground_holo_light = 2131230738;
	public final static int android_dim_foreground_inverse_disabled_holo_light = 2131230741;
	public final static int android_dim_foreground_inverse_holo_light = 2131230740;
	public final static int android_hint_foreground_holo_light = 2131230742;
	/**
	 * Highlighted and link text colors, one dark and one light each.
	 */
	public final static int android_highlighted_text_holo_dark = 2131230743;
	public final static int android_highlighted_text_holo_light = 2131230744;
	public final static int android_link_text_holo_dark = 2131230745;
	public final static int android_link_text_holo_light = 2131230746;
	/**
	 * Primary and secondary colors for each theme.
	 */
	public final static int android_primary_holo_light = 2131230747;
	public final static int android_secondary_holo_light = 2131230748;
	public final static int android_primary_holo_dark = 2131230749;
	public final static int android_secondary_holo_dark = 2131230750;
	public final static int android_listdivider_holo_dark = 2131230753;
	public final static int android_listdivider_holo_light = 2131230752;
	public final static int android_blue = 2131230751;


    /**
     * State lists rather than single colors; HoloDarkListStyles returns the secondary one as its
     * text color id.
     */
    public static final int android_holodark_primary_statelist = 2131230777;
    public static final int android_holodark_secondary_statelist = 2131230778;
}

/*
 * Groups the style providers behind one object, so a control takes a single Theme and reads only
 * the parts it needs: Preference the typefaces and the text and list styles, TogglePreference the
 * check styles, and DialogPreference the dialog marker.
 */
package com.drabedex.theme;

import com.drabedex.design.config.ThemeMarker;
import com.drabedex.design.config.TypefaceSource;
import com.drabedex.styles.provider.CheckStyles;
import com.drabedex.styles.provider.ListStyles;
import com.drabedex.styles.provider.TextStyles;

/**
 * The look handed to every control's setTheme: its faces, its text, check and list styles, and the
 * marker that dialogs are built with.
 */
public interface Theme
{
	TypefaceSource getTypefaces();

	ThemeMarker getDialogTheme();

	TextStyles getTextStyles();

	CheckStyles getCheckStyles();

	ListStyles getListStyles();

	ListStyles getStyle();

	/**
	 * The look of picker wheels; null leaves them as they are.
	 */
	Object getPickerTheme();
}

/*
 * Supplies the dark foreground text color id and the dark edit-text background drawable id through
 * the TextStyles interface.
 */
package com.drabedex.theme.holo.dark;

import com.drabedex.styles.provider.TextStyles;

public final class HoloDarkTextStyles implements TextStyles
{
	public static HoloDarkTextStyles INSTANCE;

	@Override
	public final int getForegroundTextColorId()
	{
		return HoloDarkColors.android_bright_foreground_holo_dark;
	}

	@Override
	public final int getEditTextBackgroundId()
	{
		return HoloDarkDrawables.edit_text_holo_dark;
	}
}

package com.drabedex.theme.holo.dark;

import com.drabedex.styles.provider.CheckStyles;

public final class HoloDarkCheckStyles implements CheckStyles
{
	@Override
	public final int getCheckButtonDrawableId()
	{
		return HoloDarkDrawables.btn_check_holo_dark;
	}

	/**
	 * Not assigned in this class; it remains null unless set elsewhere.
	 */
	public static HoloDarkCheckStyles INSTANCE;
}

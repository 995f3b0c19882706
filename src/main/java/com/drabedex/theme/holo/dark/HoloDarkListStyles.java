/*
 * Supplies the dark list styles through ListStyles: the secondary text state list color from
 * HoloDarkColors and the section divider drawable from HoloDarkDrawables.
 */
package com.drabedex.theme.holo.dark;

import com.drabedex.styles.provider.ListStyles;

public final class HoloDarkListStyles implements ListStyles
{
	public static HoloDarkListStyles INSTANCE;

	@Override
	public final int getSecondaryTextColorId()
	{
		return HoloDarkColors.android_holodark_secondary_statelist;
	}

	@Override
	public final int getSectionDividerId()
	{
		return HoloDarkDrawables.list_section_divider_holo_dark;
	}
}

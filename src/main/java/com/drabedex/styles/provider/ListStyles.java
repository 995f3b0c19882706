/*
 * Colour and drawable resource ids for secondary list text and section dividers.
 */
package com.drabedex.styles.provider;

public interface ListStyles
{
	int getSecondaryTextColorId();

	int getSectionDividerId();
}

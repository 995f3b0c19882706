/*
 * The drawable resource id that checkboxes use as their button.
 */
package com.drabedex.styles.provider;

public interface CheckStyles
{
	int getCheckButtonDrawableId();
}

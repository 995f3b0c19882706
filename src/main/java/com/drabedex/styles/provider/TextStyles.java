/*
 * Resource ids for the main text colour and the EditText background.
 */
package com.drabedex.styles.provider;

public interface TextStyles
{
	int getForegroundTextColorId();

	int getEditTextBackgroundId();
}

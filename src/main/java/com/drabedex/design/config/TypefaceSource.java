/*
 * Declares a primary and a secondary Typeface; TypefaceProvider returns the default bold face for
 * both.
 */
package com.drabedex.design.config;

import android.graphics.Typeface;

public interface TypefaceSource
{
	Typeface getPrimaryTypeface();
	
	Typeface getSecondaryTypeface();
}

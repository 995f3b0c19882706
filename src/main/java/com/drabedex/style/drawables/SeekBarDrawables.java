/*
 * Drawable resource ids for a slider's track and thumb.
 */
package com.drabedex.style.drawables;

public interface SeekBarDrawables
{
	int getProgressDrawableId();

	int getThumbDrawableId();
}

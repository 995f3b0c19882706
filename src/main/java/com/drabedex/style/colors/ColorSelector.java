/*
 * Falls back to a single-colour list when a state-list resource is missing.
 */
package com.drabedex.style.colors;

import android.content.res.ColorStateList;
import android.content.res.Resources;

public final class ColorSelector
{
	/**
	 * The state list when the resources hold it, otherwise the plain colour.
	 */
	public static ColorStateList select(int stateListId, int colorId, Resources resources)
	{
		try
		{
			return resources.getColorStateList(stateListId);
		} catch (Resources.NotFoundException e)
		{
			// valueOf makes a list that has one colour for every state, so callers can treat both
			// outcomes the same way.
			return ColorStateList.valueOf(resources.getColor(colorId));
		}
	}
}

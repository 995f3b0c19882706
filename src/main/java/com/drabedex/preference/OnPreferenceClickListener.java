/*
 * Lets a caller replace a row's own tap action; Preference ignores the returned boolean.
 */
package com.drabedex.preference;

public interface OnPreferenceClickListener
{
	/**
	 * Called when the row is tapped; the row's own action is skipped while a listener is set.
	 */
	boolean onPreferenceClick();
}

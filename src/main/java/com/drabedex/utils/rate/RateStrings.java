/*
 * String resource ids used by the rating prompt, copied from R into int constants.
 */
package com.drabedex.utils.rate;

import com.drabedex.bmicalculator.R;

public final class RateStrings
{
	public static final int Rate = R.string.Rate;
	public static final int RateInfo = R.string.RateInfo;
	public static final int RateRemindMeLater = R.string.RateRemindMeLater;
	public static final int RateNoThanks = R.string.RateNoThanks;
}

/*
 * Validates weight typed into a text field against kilogram or pound ranges and formats the unit
 * label. The unit code is kept in SharedPreferences, where only "0" means kilograms and any other
 * value means pounds.
 */
package com.drabedex.bmicalculator.input;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.widget.EditText;

import com.drabedex.bmicalculator.R;
import com.drabedex.bmicalculator.resources.StringResources;

public final class WeightInput
{
	public static boolean isKilogramUnit(SharedPreferences preferences)
	{
		return "0".equals(getWeightUnit(preferences));
	}

	public static String getWeightUnit(SharedPreferences preferences)
	{
		return preferences.getString("KEY_WeightUnit2", "0");
	}

	public static String formatWeightUnit(SharedPreferences preferences, Context context)
	{
		if (isKilogramUnit(preferences))
			return StringResources.getString(R.string.unit_kg, context);
		return StringResources.getString(R.string.unit_lb, context);
	}

	/**
	 * The unit is read from the context's default SharedPreferences, so a code saved in some other
	 * preferences file is not seen here. Ranges are inclusive: kilograms 20 to 635, pounds 40 to
	 * 1400. For example, "30" passes in kilograms but throws in pounds.
	 */
	public static double parseWeight(EditText editText, Context context) throws WeightException
	{
		if ((editText == null) || (TextUtils.isEmpty(editText.getText())))
			throw new WeightException(StringResources.getString(R.string.err_IncorrectWeightValue, context));
		double val;
		try
		{
			val = Double.parseDouble(editText.getText().toString());
		} catch (Exception e)
		{
			throw new WeightException(StringResources.getString(R.string.err_IncorrectWeightValue, context));
		}
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		// Negated comparisons also reject NaN
		if (!isKilogramUnit(preferences))
		{
			if (!(val >= 40.0D) || !(val <= 1400.0D))
				throw new WeightException(StringResources.getString(R.string.weightRangeTextLb, context));
		} else if (!(val >= 20.0D) || !(val <= 635.0D))
			throw new WeightException(StringResources.getString(R.string.weightRangeTextKg, context));
		return val;
	}
}

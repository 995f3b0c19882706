/*
 * Validates and stores height typed into text fields, using a unit code kept in SharedPreferences:
 * "0" centimetres, "1" inches, "2" feet. Parsing reads the unit at call time, so the allowed range
 * follows whatever code is saved when parseHeight runs. The separate inch field used with feet has
 * its own 0 to under 12 check. Raw text, not parsed numbers, is what gets saved, so a saved value
 * can still fail parsing later.
 */
package com.drabedex.bmicalculator.input;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.EditText;

import com.drabedex.bmicalculator.R;
import com.drabedex.bmicalculator.resources.StringResources;

public final class HeightInput
{
	public static String getHeightUnit(SharedPreferences preferences)
	{
		return preferences.getString("KEY_HeightUnit2", "0");
	}

	/**
	 * Any code other than "1" or "2", including an unknown one, yields the centimetre label.
	 */
	public static String formatHeightUnit(SharedPreferences preferences, Context context)
	{
		String unit = getHeightUnit(preferences);
		if ("2".equals(unit))
			return StringResources.getString(R.string.unit_feet, context);
		if ("1".equals(unit))
			return StringResources.getString(R.string.unit_inch, context);
		return StringResources.getString(R.string.unit_cm, context);
	}

	/**
	 * commit() writes synchronously and its result is ignored; a null value leaves the stored text
	 * untouched.
	 */
	public static void saveHeight(Editable value, SharedPreferences preferences)
	{
		if (value != null)
			preferences.edit().putString("KEY_Height2", value.toString()).commit();
	}

	public static void saveHeightInch(EditText editText, SharedPreferences preferences)
	{
		if ((editText != null) && (editText.getText() != null))
			preferences.edit().putString("KEY_HeightInch2", editText.getText().toString()).commit();
	}

	/**
	 * Accepts 0 up to but not including 12, so "11.9" returns 11.9 while "12" throws; "NaN" fails
	 * both comparisons and throws too.
	 */
	public static double parseHeightInch(EditText editText, Context context) throws HeightException
	{
		if ((editText == null) || (TextUtils.isEmpty(editText.getText())))
			throw new HeightException(StringResources.getString(R.string.err_IncorrectHeightInchValue, context));
		double value;
		try
		{
			value = Double.parseDouble(editText.getText().toString());
		} catch (Exception e)
		{
			throw new HeightException(StringResources.getString(R.string.err_IncorrectHeightInchValue, context));
		}
		if ((value >= 0.0D) && (value < 12.0D))
			return value;
		throw new HeightException(StringResources.getString(R.string.heightRangeTextInchInFeet, context));
	}

	/**
	 * Empty text and unparseable text share one error. A parsed value then meets an inclusive
	 * range for the unit: "170" passes in centimetres (57 to 272) but "5.5" there throws, while
	 * "5.5" passes in feet (1 to 8).
	 */
	public static double parseHeight(EditText editText, SharedPreferences preferences, Context context) throws HeightException
	{
		if ((editText == null) || (TextUtils.isEmpty(editText.getText())))
			throw new HeightException(StringResources.getString(R.string.err_IncorrectHeightValue, context));
		double value;
		try
		{
			value = Double.parseDouble(editText.getText().toString());
		} catch (Exception e)
		{
			throw new HeightException(StringResources.getString(R.string.err_IncorrectHeightValue, context));
		}
		String unit = getHeightUnit(preferences);
		// Negated comparisons also reject NaN
		if ("2".equals(unit))
		{
			if (!(value >= 1.0D) || !(value <= 8.0D))
				throw new HeightException(StringResources.getString(R.string.heightRangeTextFeet, context));
		} else if ("1".equals(unit))
		{
			if (!(value >= 22.5D) || !(value <= 107.0D))
				throw new HeightException(StringResources.getString(R.string.heightRangeTextInch, context));
		} else if (!(value >= 57.0D) || !(value <= 272.0D))
			throw new HeightException(StringResources.getString(R.string.heightRangeTextCm, context));
		return value;
	}

	/**
	 * Only the exact code "0" counts here, so an unknown code matches none of the three checks
	 * even though formatHeightUnit labels it as centimetres.
	 */
	public static boolean isCentimeterUnit(SharedPreferences preferences)
	{
		return "0".equals(getHeightUnit(preferences));
	}

	public static boolean isInchUnit(SharedPreferences preferences)
	{
		return "1".equals(getHeightUnit(preferences));
	}

	public static boolean isFeetUnit(SharedPreferences preferences)
	{
		return "2".equals(getHeightUnit(preferences));
	}
}

/*
 * Validates waist values typed into text fields and saves the inch field's raw text, using
 * HeightInput's unit preference rather than a waist unit of its own. The main field is checked
 * against a range chosen by that unit. A separate inch field is checked against 0 to under 12.
 */
package com.drabedex.bmicalculator.input;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.widget.EditText;

import com.drabedex.bmicalculator.R;
import com.drabedex.bmicalculator.resources.StringResources;

public final class WaistInput
{
    /**
     * Nothing is saved when the field or its text is null; commit() writes synchronously and its
     * result is ignored.
     */
    public static void saveWaistInch(EditText editText, SharedPreferences preferences)
    {
        if(editText != null && editText.getText() != null)
            preferences.edit().putString("KEY_WaistInch", editText.getText().toString()).commit();
    } 
	/**
	 * Follows the same steps as HeightInput.parseHeightInch: "12" or "NaN" throws, while "3.5"
	 * returns 3.5.
	 */
	public static double parseWaistInch(EditText editText, Context context) throws WaistException
	{
		if ((editText == null) || (TextUtils.isEmpty(editText.getText())))
			throw new WaistException(StringResources.getString(R.string.err_IncorrectWaistInchValue, context));
		double value;
		try
		{
			value = Double.parseDouble(editText.getText().toString());
		} catch (Exception e)
		{
			throw new WaistException(StringResources.getString(R.string.err_IncorrectWaistInchValue, context));
		}
		if ((value >= 0.0D) && (value < 12.0D))
			return value;
		throw new WaistException(StringResources.getString(R.string.heightRangeTextInchInFeet, context));
	}

	/**
	 * Ranges are inclusive: feet 1 to 9, inches 15 to 119, otherwise centimetres 38 to 302. For
	 * example, "80" passes with code "0" but throws with code "2".
	 */
	public static double parseWaist(EditText editText, SharedPreferences preferences, Context context) throws WaistException
	{
		if ((editText == null) || (TextUtils.isEmpty(editText.getText())))
			throw new WaistException(StringResources.getString(R.string.err_IncorrectWaistValue, context));
		double val;
		try
		{
			val = Double.parseDouble(editText.getText().toString());
		} catch (Exception e)
		{
			throw new WaistException(StringResources.getString(R.string.err_IncorrectWaistValue, context));
		}
		// The waist uses the height unit; negated comparisons also reject NaN
		String unit = HeightInput.getHeightUnit(preferences);
		if ("2".equals(unit))
		{
			if (!(val >= 1.0D) || !(val <= 9.0D))
				throw new WaistException(StringResources.getString(R.string.waistRangeTextFeet, context));
		} else if ("1".equals(unit))
		{
			if (!(val >= 15.0D) || !(val <= 119.0D))
				throw new WaistException(StringResources.getString(R.string.waistRangeTextInch, context));
		} else if (!(val >= 38.0D) || !(val <= 302.0D))
			throw new WaistException(StringResources.getString(R.string.waistRangeTextCm, context));
		return val;
	}
}

/*
 * A holder of plain package-private fields with no methods: a label and a value for each measure,
 * plus a date value that has no label field.
 */
package com.drabedex.bmicalculator.history;

import android.widget.TextView;

/**
 * The views of one history row, kept in the row's tag.
 */
final class ViewHolder
{
	TextView bmiLabel;
	TextView bmiValue;
	TextView whtrLabel;
	TextView whtrValue;
	TextView dateValue;
	TextView weightLabel;
	TextView weightValue;
	TextView heightLabel;
	TextView heightValue;
	TextView waistLabel;
	TextView waistValue;
}

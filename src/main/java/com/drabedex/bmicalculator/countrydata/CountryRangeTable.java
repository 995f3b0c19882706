/*
 * Contract for per-country tables that write BMI percentages and captions into caller-supplied
 * TextViews.
 */
package com.drabedex.bmicalculator.countrydata;

import android.widget.TextView;

public interface CountryRangeTable {
    String getCountryName();
    void fillRanges(boolean isMale, int age, TextView[] bmiValues, TextView[] rangeCaptions, TextView yearsTextView, TextView ageGroup);
}

/*
 * Fills the shared value views with French BMI percentages for three adult age brackets, split by
 * sex. fillRanges picks a bracket with two nested closed-range tests and writes six values and the
 * bracket label. It then writes a fixed year range and the fourth caption. Nothing is kept between
 * calls.
 */
package com.drabedex.bmicalculator.countrydata;

import android.widget.TextView;

import com.drabedex.bmicalculator.R;
import com.drabedex.bmicalculator.resources.StringResources;

public final class FranceRanges implements CountryRangeTable {
    @Override
    public final String getCountryName() {
        return "France";
    }

    /**
     * Takes the same arguments as the other tables: at least six value views and four captions,
     * with ageGroup's Context used for every string lookup.
     */
    @Override
    public final void fillRanges(boolean isMale, int age, TextView[] bmiValues, TextView[] rangeCaptions, TextView yearsTextView, TextView ageGroup) {
        final String ageGroupText;
        // Ages 18-29 take the outer else and ages 30-54 the inner else. Any other age, such as 10
        // or 90, lands in the first branch and is shown as 55-74.
        if (age < 18 || age > 29) {
            if (age < 30 || age > 54) {
                // In these rows index 3 is always 0%, and indices 1, 2, 4 and 5 carry the figures.
                // Each row sums to about 100%, for example 27.2 + 48.8 + 24.0 = 100 for men,
                // though women aged 30-54 total 99.9.
                if (isMale) {
                    bmiValues[0].setText("0%");
                    bmiValues[1].setText("0%");
                    bmiValues[2].setText("27.2%");
                    bmiValues[3].setText("0%");
                    bmiValues[4].setText("48.8%");
                    bmiValues[5].setText("24.0%");
                } else {
                    bmiValues[0].setText("0%");
                    bmiValues[1].setText("2.1%");
                    bmiValues[2].setText("40.2%");
                    bmiValues[3].setText("0%");
                    bmiValues[4].setText("33.6%");
                    bmiValues[5].setText("24.1%");
                }
                ageGroupText = StringResources.getString(R.string.dataForAge, ageGroup.getContext());
                ageGroup.setText(ageGroupText + (" 55-74"));
            } else {
                if (isMale) {
                    bmiValues[0].setText("0%");
                    bmiValues[1].setText("1.1%");
                    bmiValues[2].setText("38.9%");
                    bmiValues[3].setText("0%");
                    bmiValues[4].setText("44.7%");
                    bmiValues[5].setText("15.3%");
                } else {
                    bmiValues[0].setText("0%");
                    bmiValues[1].setText("4.1%");
                    bmiValues[2].setText("56.3%");
                    bmiValues[3].setText("0%");
                    bmiValues[4].setText("22.7%");
                    bmiValues[5].setText("16.8%");
                }
                ageGroupText = StringResources.getString(R.string.dataForAge, ageGroup.getContext());
                ageGroup.setText(ageGroupText + (" 30-54"));
            }
        } else {
            if (isMale) {
                bmiValues[0].setText("0%");
                bmiValues[1].setText("0.5%");
                bmiValues[2].setText("67.6%");
                bmiValues[3].setText("0%");
                bmiValues[4].setText("23.6%");
                bmiValues[5].setText("8.3%");
            } else {
                bmiValues[0].setText("0%");
                bmiValues[1].setText("11.2%");
                bmiValues[2].setText("66.0%");
                bmiValues[3].setText("0%");
                bmiValues[4].setText("12.7%");
                bmiValues[5].setText("10.1%");
            }
            ageGroupText = StringResources.getString(R.string.dataForAge, ageGroup.getContext());
            ageGroup.setText(ageGroupText + (" 18-29"));
        }
        // Runs for every bracket, so the year range and caption do not depend on age or sex.
        yearsTextView.setText(StringResources.getString(R.string.dataForYears, ageGroup.getContext()) + " 2006-2007");
        // Writes the bmiCountryRange4 caption into slot 3; the other caption views are not
        // touched.
        rangeCaptions[3].setText(StringResources.getString(R.string.bmiCountryRange4, ageGroup.getContext()));
    }
}

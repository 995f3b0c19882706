/*
 * Fills Android TextViews with a fixed Polish table of six percentage figures, picked by age band
 * and then by sex, plus age-band, year and range labels. getCountryName returns a plain literal.
 * fillRanges is stateless: it chooses one of five bands and a sex, then writes the shared year
 * label and rangeViews[3]. All six percent views are overwritten in every branch, while
 * rangeViews[3] is the only range view touched.
 */
package com.drabedex.bmicalculator.countrydata;

import android.widget.TextView;

import com.drabedex.bmicalculator.R;
import com.drabedex.bmicalculator.resources.StringResources;

public final class PolandBmiData implements CountryRangeTable {
    @Override
    public final String getCountryName() {
        // A fixed literal, so unlike the labels it is not localized.
        return "Poland";
    }

    @Override
    public final void fillRanges(boolean isMale, int age, TextView[] percentViews, TextView[] rangeViews, TextView yearsView, TextView ageView) {
        // Bands start at 19 and run in steps of ten, inclusive at both ends, so age 29 stays here
        // and age 30 moves to the next band.
        if (age >= 19 && age <= 29) {
            if (isMale) {
                percentViews[0].setText("0%");
                percentViews[1].setText("2.2%");
                percentViews[2].setText("66.0%");
                percentViews[3].setText("31.9%");
                percentViews[4].setText("27.6%");
                percentViews[5].setText("4.3%");
            } else {
                percentViews[0].setText("0%");
                percentViews[1].setText("11.0%");
                percentViews[2].setText("74.2%");
                percentViews[3].setText("14.7%");
                percentViews[4].setText("11.3%");
                percentViews[5].setText("3.4%");
            }
            ageView.setText(StringResources.getString(R.string.dataForAge, ageView.getContext()) + " 19-29");
        } else if (age >= 30 && age <= 39) {
            // In every Polish row, index 3 equals index 4 plus index 5, as in 44.4 + 11.6 = 56.0,
            // and indices 1 to 3 add to within 0.1 of 100, here 0 + 44.0 + 56.0.
            if (isMale) {
                percentViews[0].setText("0%");
                percentViews[1].setText("0%");
                percentViews[2].setText("44.0%");
                percentViews[3].setText("56.0%");
                percentViews[4].setText("44.4%");
                percentViews[5].setText("11.6%");
            } else {
                percentViews[0].setText("0%");
                percentViews[1].setText("2.3%");
                percentViews[2].setText("63.4%");
                percentViews[3].setText("34.3%");
                percentViews[4].setText("22.8%");
                percentViews[5].setText("11.5%");
            }
            ageView.setText(StringResources.getString(R.string.dataForAge, ageView.getContext()) + " 30-39");
        } else if (age >= 40 && age <= 49) {
            if (isMale) {
                percentViews[0].setText("0%");
                percentViews[1].setText("0.3%");
                percentViews[2].setText("36.8%");
                percentViews[3].setText("62.9%");
                percentViews[4].setText("42.9%");
                percentViews[5].setText("20.0%");
            } else {
                percentViews[0].setText("0%");
                percentViews[1].setText("1.6%");
                percentViews[2].setText("45.4%");
                percentViews[3].setText("53.1%");
                percentViews[4].setText("35.8%");
                percentViews[5].setText("17.3%");
            }
            ageView.setText(StringResources.getString(R.string.dataForAge, ageView.getContext()) + " 40-49");
        } else if (age >= 50 && age <= 59) {
            if (isMale) {
                percentViews[0].setText("0%");
                percentViews[1].setText("0.5%");
                percentViews[2].setText("27.2%");
                percentViews[3].setText("72.4%");
                percentViews[4].setText("47.1%");
                percentViews[5].setText("25.3%");
            } else {
                percentViews[0].setText("0%");
                percentViews[1].setText("0.8%");
                percentViews[2].setText("34.7%");
                percentViews[3].setText("64.4%");
                percentViews[4].setText("35.6%");
                percentViews[5].setText("28.8%");
            }
            ageView.setText(StringResources.getString(R.string.dataForAge, ageView.getContext()) + " 50-59");
        } else {
            if (isMale) {
                percentViews[0].setText("0%");
                percentViews[1].setText("1.8%");
                percentViews[2].setText("32.9%");
                percentViews[3].setText("65.4%");
                percentViews[4].setText("46.1%");
                percentViews[5].setText("19.3%");
            } else {
                percentViews[0].setText("0%");
                percentViews[1].setText("1.1%");
                percentViews[2].setText("26.2%");
                percentViews[3].setText("72.7%");
                percentViews[4].setText("35.5%");
                percentViews[5].setText("37.2%");
            }
            ageView.setText(StringResources.getString(R.string.dataForAge, ageView.getContext()) + " 60-100");
        }
        // Written once after the branches, so the year label is the same for every band and both
        // sexes.
        yearsView.setText(StringResources.getString(R.string.dataForYears, ageView.getContext()) + " 2000-2001");
        // Uses the Ex variant of the fourth range string, as the Italian, Portuguese and Spanish
        // tables do.
        rangeViews[3].setText(StringResources.getString(R.string.bmiCountryRange4Ex, ageView.getContext()));
    }
}

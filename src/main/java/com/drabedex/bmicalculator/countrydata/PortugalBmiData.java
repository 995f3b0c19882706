/*
 * Fills Android TextViews with a fixed Portuguese table of six percentage figures, picked by age
 * band and then by sex, plus age-band, year and range labels. getCountryName returns a plain
 * literal. fillRanges keeps no state: it selects one of five bands and a sex, then writes the year
 * label and rangeViews[3] after the branches. Every branch overwrites all six percent views, and
 * rangeViews[3] is the only range view it changes.
 */
package com.drabedex.bmicalculator.countrydata;

import android.widget.TextView;

import com.drabedex.bmicalculator.R;
import com.drabedex.bmicalculator.resources.StringResources;

public final class PortugalBmiData implements CountryRangeTable {
    @Override
    public final String getCountryName() {
        // A fixed literal, not a localized resource, unlike the labels written in fillRanges.
        return "Portugal";
    }

    @Override
    public final void fillRanges(boolean isMale, int age, TextView[] percentViews, TextView[] rangeViews, TextView yearsView, TextView ageView) {
        // Bands begin at 20 and run in inclusive steps of ten, tested in ascending order; age 29
        // stays here and age 30 goes to the next band.
        if (age >= 20 && age <= 29) {
            if (isMale) {
                percentViews[0].setText("0%");
                percentViews[1].setText("2.0%");
                percentViews[2].setText("55.1%");
                percentViews[3].setText("43.0%");
                percentViews[4].setText("34.5%");
                percentViews[5].setText("8.5%");
            } else {
                percentViews[0].setText("0%");
                percentViews[1].setText("5.3%");
                percentViews[2].setText("67.4%");
                percentViews[3].setText("27.3%");
                percentViews[4].setText("21.8%");
                percentViews[5].setText("5.5%");
            }
            ageView.setText(StringResources.getString(R.string.dataForAge, ageView.getContext()) + " 20-29");
        } else if (age >= 30 && age <= 39) {
            // Every Portuguese row keeps index 3 equal to index 4 plus index 5, here 45.8 + 17.4 =
            // 63.2, and indices 1 to 3 add to within 0.1 of 100 (0.3 + 36.4 + 63.2 = 99.9).
            if (isMale) {
                percentViews[0].setText("0%");
                percentViews[1].setText("0.3%");
                percentViews[2].setText("36.4%");
                percentViews[3].setText("63.2%");
                percentViews[4].setText("45.8%");
                percentViews[5].setText("17.4%");
            } else {
                percentViews[0].setText("0%");
                percentViews[1].setText("2.8%");
                percentViews[2].setText("47.1%");
                percentViews[3].setText("50.1%");
                percentViews[4].setText("36.8%");
                percentViews[5].setText("13.3%");
            }
            ageView.setText(StringResources.getString(R.string.dataForAge, ageView.getContext()) + " 30-39");
        } else if (age >= 40 && age <= 49) {
            if (isMale) {
                percentViews[0].setText("0%");
                percentViews[1].setText("0.4%");
                percentViews[2].setText("31.5%");
                percentViews[3].setText("68.1%");
                percentViews[4].setText("51.3%");
                percentViews[5].setText("16.8%");
            } else {
                percentViews[0].setText("0%");
                percentViews[1].setText("1.2%");
                percentViews[2].setText("35.4%");
                percentViews[3].setText("63.3%");
                percentViews[4].setText("46.1%");
                percentViews[5].setText("17.2%");
            }
            ageView.setText(StringResources.getString(R.string.dataForAge, ageView.getContext()) + " 40-49");
        } else if (age >= 50 && age <= 59) {
            if (isMale) {
                percentViews[0].setText("0%");
                percentViews[1].setText("0.3%");
                percentViews[2].setText("26.7%");
                percentViews[3].setText("73.0%");
                percentViews[4].setText("51.0%");
                percentViews[5].setText("22.0%");
            } else {
                percentViews[0].setText("0%");
                percentViews[1].setText("0.5%");
                percentViews[2].setText("28.6%");
                percentViews[3].setText("70.9%");
                percentViews[4].setText("46.7%");
                percentViews[5].setText("24.2%");
            }
            ageView.setText(StringResources.getString(R.string.dataForAge, ageView.getContext()) + " 50-59");
        } else {
            if (isMale) {
                percentViews[0].setText("0%");
                percentViews[1].setText("0.6%");
                percentViews[2].setText("29.8%");
                percentViews[3].setText("69.7%");
                percentViews[4].setText("54.8%");
                percentViews[5].setText("14.9%");
            } else {
                percentViews[0].setText("0%");
                percentViews[1].setText("0.7%");
                percentViews[2].setText("29.4%");
                percentViews[3].setText("69.9%");
                percentViews[4].setText("45.7%");
                percentViews[5].setText("24.2%");
            }
            ageView.setText(StringResources.getString(R.string.dataForAge, ageView.getContext()) + " 60-64");
        }
        // Runs once after the branches, so every band and both sexes share the same year suffix.
        yearsView.setText(StringResources.getString(R.string.dataForYears, ageView.getContext()) + " 2003-2005");
        // Uses the Ex variant of the fourth range string, matching the Italian, Polish and Spanish
        // tables.
        rangeViews[3].setText(StringResources.getString(R.string.bmiCountryRange4Ex, ageView.getContext()));
    }
}

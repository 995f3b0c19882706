/*
 * Fills Android TextViews with a fixed US table chosen by one of three age bands and then by sex,
 * plus age-band, year and range labels. fillRanges keeps no state, overwrites all six percent
 * views in every branch, and writes the year label and rangeViews[3] after the branches.
 */
package com.drabedex.bmicalculator.countrydata;

import android.widget.TextView;

import com.drabedex.bmicalculator.R;
import com.drabedex.bmicalculator.resources.StringResources;

public final class UsaBmiData implements CountryRangeTable {
    @Override
    public final String getCountryName() {
        return "USA";
    }

    @Override
    public final void fillRanges(boolean isMale, int age, TextView[] percentViews, TextView[] rangeViews, TextView yearsView, TextView ageView) {
        // Bands are 20-39 and 40-59, inclusive and tested in ascending order, with everything else
        // falling to the last branch.
        if (age >= 20 && age <= 39) {
            // Only indices 3 and 5 carry figures in US rows; indices 0, 1, 2 and 4 are "0%" in
            // every row.
            if (isMale) {
                percentViews[0].setText("0%");
                percentViews[1].setText("0%");
                percentViews[2].setText("0%");
                percentViews[3].setText("63.5%");
                percentViews[4].setText("0%");
                percentViews[5].setText("27.5%");
            } else {
                percentViews[0].setText("0%");
                percentViews[1].setText("0%");
                percentViews[2].setText("0%");
                percentViews[3].setText("59.5%");
                percentViews[4].setText("0%");
                percentViews[5].setText("34.0%");
            }
            ageView.setText(StringResources.getString(R.string.dataForAge, ageView.getContext()) + " 20-39");
        } else if (age >= 40 && age <= 59) {
            if (isMale) {
                percentViews[0].setText("0%");
                percentViews[1].setText("0%");
                percentViews[2].setText("0%");
                percentViews[3].setText("77.8%");
                percentViews[4].setText("0%");
                percentViews[5].setText("34.3%");
            } else {
                percentViews[0].setText("0%");
                percentViews[1].setText("0%");
                percentViews[2].setText("0%");
                percentViews[3].setText("66.3%");
                percentViews[4].setText("0%");
                percentViews[5].setText("38.2%");
            }
            ageView.setText(StringResources.getString(R.string.dataForAge, ageView.getContext()) + " 40-59");
        } else {
            if (isMale) {
                percentViews[0].setText("0%");
                percentViews[1].setText("0%");
                percentViews[2].setText("0%");
                percentViews[3].setText("78.4%");
                percentViews[4].setText("0%");
                percentViews[5].setText("37.1%");
            } else {
                percentViews[0].setText("0%");
                percentViews[1].setText("0%");
                percentViews[2].setText("0%");
                percentViews[3].setText("68.6%");
                percentViews[4].setText("0%");
                percentViews[5].setText("33.6%");
            }
            ageView.setText(StringResources.getString(R.string.dataForAge, ageView.getContext()) + " 60-100");
        }
        yearsView.setText(StringResources.getString(R.string.dataForYears, ageView.getContext()) + " 2007-2008");
        // Uses plain bmiCountryRange4, as the Russian table does, rather than the Ex variant.
        rangeViews[3].setText(StringResources.getString(R.string.bmiCountryRange4, ageView.getContext()));
    }
}

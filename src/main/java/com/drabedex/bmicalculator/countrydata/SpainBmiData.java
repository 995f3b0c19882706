/*
 * Fills Android TextViews with a fixed Spanish table of six percentage figures, chosen by one of
 * three age bands and then by sex, plus age-band, year and range labels. fillRanges keeps no
 * state, overwrites all six percent views in every branch, and writes the year label and
 * rangeViews[3] after the branches.
 */
package com.drabedex.bmicalculator.countrydata;

import android.widget.TextView;

import com.drabedex.bmicalculator.R;
import com.drabedex.bmicalculator.resources.StringResources;

public final class SpainBmiData implements CountryRangeTable {
    @Override
    public final String getCountryName() {
        return "Spain";
    }

    @Override
    public final void fillRanges(boolean isMale, int age, TextView[] percentViews, TextView[] rangeViews, TextView yearsView, TextView ageView) {
        // There are three bands: 18-24, a single wide band for 25-64, and the fallback. Age 64
        // still matches the middle test.
        if (age >= 18 && age <= 24) {
            if (isMale) {
                percentViews[0].setText("0%");
                percentViews[1].setText("2.8%");
                percentViews[2].setText("69.1%");
                percentViews[3].setText("28.1%");
                percentViews[4].setText("22.6%");
                percentViews[5].setText("5.5%");
            } else {
                percentViews[0].setText("0%");
                percentViews[1].setText("11.2%");
                percentViews[2].setText("70.3%");
                percentViews[3].setText("18.5%");
                percentViews[4].setText("13.0%");
                percentViews[5].setText("5.5%");
            }
            ageView.setText(StringResources.getString(R.string.dataForAge, ageView.getContext()) + " 18-24");
        } else if (age >= 25 && age <= 64) {
            // Example: a 40-year-old woman gets 54.3% at index 2 and 43.4% at index 3. That equals
            // 29.4 + 14.0 from indices 4 and 5, a relation every Spanish row keeps.
            if (isMale) {
                percentViews[0].setText("0%");
                percentViews[1].setText("0.3%");
                percentViews[2].setText("36.8%");
                percentViews[3].setText("62.9%");
                percentViews[4].setText("47.0%");
                percentViews[5].setText("15.9%");
            } else {
                percentViews[0].setText("0%");
                percentViews[1].setText("2.2%");
                percentViews[2].setText("54.3%");
                percentViews[3].setText("43.4%");
                percentViews[4].setText("29.4%");
                percentViews[5].setText("14.0%");
            }
            ageView.setText(StringResources.getString(R.string.dataForAge, ageView.getContext()) + " 25-64");
        } else {
            if (isMale) {
                percentViews[0].setText("0%");
                percentViews[1].setText("0.3%");
                percentViews[2].setText("27.2%");
                percentViews[3].setText("72.5%");
                percentViews[4].setText("51.1%");
                percentViews[5].setText("21.4%");
            } else {
                percentViews[0].setText("0%");
                percentViews[1].setText("1.7%");
                percentViews[2].setText("28.6%");
                percentViews[3].setText("69.7%");
                percentViews[4].setText("43.2%");
                percentViews[5].setText("26.5%");
            }
            ageView.setText(StringResources.getString(R.string.dataForAge, ageView.getContext()) + " 65-100");
        }
        // Shared by all bands and both sexes, because it runs after the branches.
        yearsView.setText(StringResources.getString(R.string.dataForYears, ageView.getContext()) + " 2006-2007");
        // Uses the Ex variant of the fourth range string, as the Italian, Polish and Portuguese
        // tables do.
        rangeViews[3].setText(StringResources.getString(R.string.bmiCountryRange4Ex, ageView.getContext()));
    }
}

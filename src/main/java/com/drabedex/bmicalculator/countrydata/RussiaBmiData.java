/*
 * Fills the six percent views with one fixed Russian row per sex, without reading age, and writes
 * a constant age-band label, a year label and the plain fourth range string.
 */
package com.drabedex.bmicalculator.countrydata;

import android.widget.TextView;

import com.drabedex.bmicalculator.R;
import com.drabedex.bmicalculator.resources.StringResources;

public final class RussiaBmiData implements CountryRangeTable {
    @Override
    public final String getCountryName() {
        return "Russia";
    }

    @Override
    public final void fillRanges(boolean isMale, int age, TextView[] percentViews, TextView[] rangeViews, TextView yearsView, TextView ageView) {
        // age is never read, so every age, for example 10 or 70, gets the same figures and the
        // 20-49 label.
        if (isMale) {
            percentViews[0].setText("0%");
            percentViews[1].setText("0%");
            percentViews[2].setText("0%");
            percentViews[3].setText("49.9%");
            percentViews[4].setText("31.1%");
            percentViews[5].setText("11.8%");
        } else {
            percentViews[0].setText("0%");
            percentViews[1].setText("0%");
            percentViews[2].setText("0%");
            percentViews[3].setText("45.5%");
            percentViews[4].setText("25.4%");
            percentViews[5].setText("20.1%");
        }
        yearsView.setText(StringResources.getString(R.string.dataForYears, ageView.getContext()) + " 2005");
        ageView.setText(StringResources.getString(R.string.dataForAge, ageView.getContext()) + " 20-49");
        // Uses bmiCountryRange4 rather than the Ex variant used by the Italian, Polish, Portuguese
        // and Spanish tables.
        rangeViews[3].setText(StringResources.getString(R.string.bmiCountryRange4, ageView.getContext()));
    }
}

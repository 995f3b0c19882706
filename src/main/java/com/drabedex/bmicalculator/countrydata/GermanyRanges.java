/*
 * Fills the value views with German BMI percentages for thirteen age bands per sex, where only two
 * of the six views vary. fillRanges first zeroes the fixed views, then scans an else-if ladder of
 * half-open bands. It writes the matched pair of values and the band label, and finally writes a
 * fixed year line and the fourth caption. Nothing is kept between calls, and each call overwrites
 * all six value views.
 */
package com.drabedex.bmicalculator.countrydata;

import android.widget.TextView;

import com.drabedex.bmicalculator.R;
import com.drabedex.bmicalculator.resources.StringResources;

public final class GermanyRanges implements CountryRangeTable {
    @Override
    public final String getCountryName() {
        return "Germany";
    }

    /**
     * Needs at least six value views and four caption views, and ageGroup's Context feeds every
     * string lookup. Caption views other than index 3 are left unchanged.
     */
    @Override
    public final void fillRanges(boolean isMale, int age, TextView[] bmiValues, TextView[] rangeCaptions, TextView yearsTextView, TextView ageGroup) {
        final String ageGroupText;
        // Indices 0, 1, 2 and 4 are set to 0% for every age before branching, so the branches
        // below only write indices 3 and 5. Without these lines, those views would keep whatever
        // text an earlier call left in them.
        bmiValues[0].setText("0%");
        bmiValues[1].setText("0%");
        bmiValues[2].setText("0%");
        bmiValues[4].setText("0%");
        // Bands are half-open and exclude their upper bound, so age 20 skips this band and matches
        // 20-25, even though both labels show 20. The upper number in a label is the first age not
        // in the band.
        if (age >= 18 && age < 20) {
            if (isMale) {
                // In every row, index 5 is smaller than index 3, for example 2.9% against 17.3%
                // for men aged 18-19.
                bmiValues[3].setText("17.3%");
                bmiValues[5].setText("2.9%");
            } else {
                bmiValues[3].setText("12.4%");
                bmiValues[5].setText("2.3%");
            }
            // The dataForAge text is fetched in each branch and followed by a space and the band
            // text.
            ageGroupText = StringResources.getString(R.string.dataForAge, ageGroup.getContext());
            ageGroup.setText(ageGroupText + (" 18-20"));
        } else if (age >= 20 && age < 25) {
            if (isMale) {
                bmiValues[3].setText("24.7%");
                bmiValues[5].setText("4.2%");
            } else {
                bmiValues[3].setText("16.0%");
                bmiValues[5].setText("3.7%");
            }
            ageGroupText = StringResources.getString(R.string.dataForAge, ageGroup.getContext());
            ageGroup.setText(ageGroupText + (" 20-25"));
        } else if (age >= 25 && age < 30) {
            if (isMale) {
                bmiValues[3].setText("39.7%");
                bmiValues[5].setText("7.1%");
            } else {
                bmiValues[3].setText("22.6%");
                bmiValues[5].setText("6.2%");
            }
            ageGroupText = StringResources.getString(R.string.dataForAge, ageGroup.getContext());
            ageGroup.setText(ageGroupText + (" 25-30"));
        } else if (age >= 30 && age < 35) {
            if (isMale) {
                bmiValues[3].setText("48.3%");
                bmiValues[5].setText("9.0%");
            } else {
                bmiValues[3].setText("26.4%");
                bmiValues[5].setText("7.1%");
            }
            ageGroupText = StringResources.getString(R.string.dataForAge, ageGroup.getContext());
            ageGroup.setText(ageGroupText + (" 30-35"));
        } else if (age >= 35 && age < 40) {
            if (isMale) {
                bmiValues[3].setText("52.8%");
                bmiValues[5].setText("11.2%");
            } else {
                bmiValues[3].setText("28.7%");
                bmiValues[5].setText("8.3%");
            }
            ageGroupText = StringResources.getString(R.string.dataForAge, ageGroup.getContext());
            ageGroup.setText(ageGroupText + (" 35-40"));
        } else if (age >= 40 && age < 45) {
            if (isMale) {
                bmiValues[3].setText("57.8%");
                bmiValues[5].setText("13.2%");
            } else {
                bmiValues[3].setText("34.3%");
                bmiValues[5].setText("10.1%");
            }
            ageGroupText = StringResources.getString(R.string.dataForAge, ageGroup.getContext());
            ageGroup.setText(ageGroupText + (" 40-45"));
        } else if (age >= 45 && age < 50) {
            if (isMale) {
                bmiValues[3].setText("64.4%");
                bmiValues[5].setText("16.0%");
            } else {
                bmiValues[3].setText("40.9%");
                bmiValues[5].setText("13.0%");
            }
            ageGroupText = StringResources.getString(R.string.dataForAge, ageGroup.getContext());
            ageGroup.setText(ageGroupText + (" 45-50"));
        } else if (age >= 50 && age < 55) {
            if (isMale) {
                bmiValues[3].setText("68.3%");
                bmiValues[5].setText("17.5%");
            } else {
                bmiValues[3].setText("48.8%");
                bmiValues[5].setText("15.1%");
            }
            ageGroupText = StringResources.getString(R.string.dataForAge, ageGroup.getContext());
            ageGroup.setText(ageGroupText + (" 50-55"));
        } else if (age >= 55 && age < 60) {
            if (isMale) {
                bmiValues[3].setText("70.5%");
                bmiValues[5].setText("18.5%");
            } else {
                bmiValues[3].setText("52.1%");
                bmiValues[5].setText("16.1%");
            }
            ageGroupText = StringResources.getString(R.string.dataForAge, ageGroup.getContext());
            ageGroup.setText(ageGroupText + (" 55-60"));
        } else if (age >= 60 && age < 65) {
            if (isMale) {
                bmiValues[3].setText("71.6%");
                bmiValues[5].setText("19.1%");
            } else {
                bmiValues[3].setText("55.4%");
                bmiValues[5].setText("17.6%");
            }
            ageGroupText = StringResources.getString(R.string.dataForAge, ageGroup.getContext());
            ageGroup.setText(ageGroupText + (" 60-65"));
        } else if (age >= 65 && age < 70) {
            if (isMale) {
                bmiValues[3].setText("73.7%");
                bmiValues[5].setText("20.4%");
            } else {
                bmiValues[3].setText("61.1%");
                bmiValues[5].setText("19.9%");
            }
            ageGroupText = StringResources.getString(R.string.dataForAge, ageGroup.getContext());
            ageGroup.setText(ageGroupText + (" 65-70"));
        } else if (age >= 70 && age < 75) {
            if (isMale) {
                bmiValues[3].setText("70.3%");
                bmiValues[5].setText("18.7%");
            } else {
                bmiValues[3].setText("61.7%");
                bmiValues[5].setText("19.6%");
            }
            ageGroupText = StringResources.getString(R.string.dataForAge, ageGroup.getContext());
            ageGroup.setText(ageGroupText + (" 70-75"));
        } else {
            if (isMale) {
                bmiValues[3].setText("60.0%");
                bmiValues[5].setText("11.1%");
            } else {
                bmiValues[3].setText("47.8%");
                bmiValues[5].setText("12.4%");
            }
            ageGroupText = StringResources.getString(R.string.dataForAge, ageGroup.getContext());
            ageGroup.setText(ageGroupText + (" 75-100"));
        }
        // Common to every band: the year line is a fixed suffix after the dataForYears text.
        yearsTextView.setText(StringResources.getString(R.string.dataForYears, ageGroup.getContext()) + " 2003");
        // Writes the bmiCountryRange4 caption into slot 3, as the France table does.
        rangeCaptions[3].setText(StringResources.getString(R.string.bmiCountryRange4, ageGroup.getContext()));
    }
}

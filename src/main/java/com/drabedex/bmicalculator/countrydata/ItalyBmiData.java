/*
 * Fills Android TextViews with a fixed Italian table of six percentage figures, chosen first by
 * age band and then by sex, along with matching age-band, year and range labels. getCountryName
 * gives the display name, and fillRanges does all the writing in one pass. The class has no
 * fields, so one instance can serve any number of calls, and each result depends only on the
 * arguments. Every label string is looked up through StringResources with the context of ageView,
 * and the year label and the fourth range label are written after the band branches.
 */
package com.drabedex.bmicalculator.countrydata;

import android.widget.TextView;

import com.drabedex.bmicalculator.R;
import com.drabedex.bmicalculator.resources.StringResources;

public final class ItalyBmiData implements CountryRangeTable {
    @Override
    public final String getCountryName() {
        return "Italy";
    }

    @Override
    public final void fillRanges(boolean isMale, int age, TextView[] percentViews, TextView[] rangeViews, TextView yearsView, TextView ageView) {
        // Bands are inclusive integer ranges tested in ascending order, with no gaps from 18
        // through 79; for example, age 24 matches here and age 25 falls to the next test.
        if (age >= 18 && age <= 24) {
            // Every Italian row keeps two relations: index 3 equals index 4 plus index 5, and
            // indices 1 to 3 add to 100. For this row, 17.9 + 2.6 = 20.5 and 3.3 + 76.2 + 20.5 =
            // 100.
            if (isMale) {
                percentViews[0].setText("0%");
                percentViews[1].setText("3.3%");
                percentViews[2].setText("76.2%");
                percentViews[3].setText("20.5%");
                percentViews[4].setText("17.9%");
                percentViews[5].setText("2.6%");
            } else {
                percentViews[0].setText("0%");
                percentViews[1].setText("16.2%");
                percentViews[2].setText("73.8%");
                percentViews[3].setText("10.0%");
                percentViews[4].setText("8.3%");
                percentViews[5].setText("1.7%");
            }
            // The label is the localized dataForAge text with a literal band suffix appended, so
            // for age 20 it reads that text followed by " 18-24". The suffix has to match the band
            // tested above.
            ageView.setText(StringResources.getString(R.string.dataForAge, ageView.getContext()) + " 18-24");
        } else if (age >= 25 && age <= 34) {
            // Example: a 30-year-old man lands here, so percentViews[2] shows 62.2% and ageView
            // ends with " 25-34".
            if (isMale) {
                percentViews[0].setText("0%");
                percentViews[1].setText("0.9%");
                percentViews[2].setText("62.2%");
                percentViews[3].setText("36.9%");
                percentViews[4].setText("31.7%");
                percentViews[5].setText("5.2%");
            } else {
                percentViews[0].setText("0%");
                percentViews[1].setText("10.8%");
                percentViews[2].setText("72.3%");
                percentViews[3].setText("16.9%");
                percentViews[4].setText("13.4%");
                percentViews[5].setText("3.5%");
            }
            ageView.setText(StringResources.getString(R.string.dataForAge, ageView.getContext()) + " 25-34");
        } else if (age >= 35 && age <= 44) {
            if (isMale) {
                percentViews[0].setText("0%");
                percentViews[1].setText("0.4%");
                percentViews[2].setText("47.0%");
                percentViews[3].setText("52.6%");
                percentViews[4].setText("42.7%");
                percentViews[5].setText("9.9%");
            } else {
                percentViews[0].setText("0%");
                percentViews[1].setText("5.4%");
                percentViews[2].setText("69.5%");
                percentViews[3].setText("25.1%");
                percentViews[4].setText("19.6%");
                percentViews[5].setText("5.5%");
            }
            ageView.setText(StringResources.getString(R.string.dataForAge, ageView.getContext()) + " 35-44");
        } else if (age >= 45 && age <= 54) {
            if (isMale) {
                percentViews[0].setText("0%");
                percentViews[1].setText("0.5%");
                percentViews[2].setText("36.0%");
                percentViews[3].setText("63.5%");
                percentViews[4].setText("49.9%");
                percentViews[5].setText("13.6%");
            } else {
                percentViews[0].setText("0%");
                percentViews[1].setText("2.6%");
                percentViews[2].setText("57.7%");
                percentViews[3].setText("39.7%");
                percentViews[4].setText("29.4%");
                percentViews[5].setText("10.3%");
            }
            ageView.setText(StringResources.getString(R.string.dataForAge, ageView.getContext()) + " 45-54");
        } else if (age >= 55 && age <= 64) {
            if (isMale) {
                percentViews[0].setText("0%");
                percentViews[1].setText("0.3%");
                percentViews[2].setText("31.2%");
                percentViews[3].setText("68.5%");
                percentViews[4].setText("53.3%");
                percentViews[5].setText("15.2%");
            } else {
                percentViews[0].setText("0%");
                percentViews[1].setText("2.0%");
                percentViews[2].setText("47.0%");
                percentViews[3].setText("51.0%");
                percentViews[4].setText("36.5%");
                percentViews[5].setText("14.5%");
            }
            ageView.setText(StringResources.getString(R.string.dataForAge, ageView.getContext()) + " 55-64");
        } else if (age >= 65 && age <= 69) {
            if (isMale) {
                percentViews[0].setText("0%");
                percentViews[1].setText("0.4%");
                percentViews[2].setText("31.4%");
                percentViews[3].setText("68.2%");
                percentViews[4].setText("51.9%");
                percentViews[5].setText("16.3%");
            } else {
                percentViews[0].setText("0%");
                percentViews[1].setText("1.8%");
                percentViews[2].setText("41.9%");
                percentViews[3].setText("56.3%");
                percentViews[4].setText("41.1%");
                percentViews[5].setText("15.2%");
            }
            ageView.setText(StringResources.getString(R.string.dataForAge, ageView.getContext()) + " 65-69");
        } else if (age >= 70 && age <= 74) {
            if (isMale) {
                percentViews[0].setText("0%");
                percentViews[1].setText("0.7%");
                percentViews[2].setText("31.7%");
                percentViews[3].setText("67.6%");
                percentViews[4].setText("52.6%");
                percentViews[5].setText("15.0%");
            } else {
                percentViews[0].setText("0%");
                percentViews[1].setText("2.5%");
                percentViews[2].setText("41.2%");
                percentViews[3].setText("56.3%");
                percentViews[4].setText("40.6%");
                percentViews[5].setText("15.7%");
            }
            ageView.setText(StringResources.getString(R.string.dataForAge, ageView.getContext()) + " 70-74");
        } else if (age >= 75 && age <= 79) {
            if (isMale) {
                percentViews[0].setText("0%");
                percentViews[1].setText("1.2%");
                percentViews[2].setText("38.2%");
                percentViews[3].setText("60.6%");
                percentViews[4].setText("48.2%");
                percentViews[5].setText("12.4%");
            } else {
                percentViews[0].setText("0%");
                percentViews[1].setText("3.4%");
                percentViews[2].setText("42.3%");
                percentViews[3].setText("54.3%");
                percentViews[4].setText("40.3%");
                percentViews[5].setText("14.0%");
            }
            ageView.setText(StringResources.getString(R.string.dataForAge, ageView.getContext()) + " 75-79");
        } else {
            if (isMale) {
                percentViews[0].setText("0%");
                percentViews[1].setText("2.2%");
                percentViews[2].setText("45.7%");
                percentViews[3].setText("52.1%");
                percentViews[4].setText("43.5%");
                percentViews[5].setText("8.6%");
            } else {
                percentViews[0].setText("0%");
                percentViews[1].setText("5.4%");
                percentViews[2].setText("48.8%");
                percentViews[3].setText("45.8%");
                percentViews[4].setText("34.5%");
                percentViews[5].setText("11.3%");
            }
            ageView.setText(StringResources.getString(R.string.dataForAge, ageView.getContext()) + " 80-100");
        }
        // Runs after the age branches for every input, so the year suffix is the same for all
        // bands and both sexes.
        yearsView.setText(StringResources.getString(R.string.dataForYears, ageView.getContext()) + " 2005");
        // Uses the bmiCountryRange4Ex string, which the Russian and US tables replace with
        // bmiCountryRange4.
        rangeViews[3].setText(StringResources.getString(R.string.bmiCountryRange4Ex, ageView.getContext()));
    }
}

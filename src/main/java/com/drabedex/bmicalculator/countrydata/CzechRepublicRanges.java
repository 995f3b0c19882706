/*
 * Maps a sex flag and an age in years onto Czech BMI percentages and writes them into caller-owned
 * TextViews. There are eight age brackets, each with a male and a female row. fillRanges walks a
 * nested chain of closed age brackets, sets all six value views, labels the matched bracket, then
 * always writes the same year line and the fourth caption. Each call therefore overwrites six
 * value views and three text views. Ages that fit no bracket take the oldest row, and nothing is
 * kept between calls.
 */
package com.drabedex.bmicalculator.countrydata;

import android.widget.TextView;

import com.drabedex.bmicalculator.R;
import com.drabedex.bmicalculator.resources.StringResources;

/**
 * Has no fields, so each call depends only on its arguments.
 */
public final class CzechRepublicRanges implements CountryRangeTable {
    @Override
    public final String getCountryName() {
        return "Czech Republic";
    }

    /**
     * Requires bmiValues to hold at least six views and rangeCaptions at least four, or indexing
     * throws ArrayIndexOutOfBoundsException. ageGroup supplies the Context for every string
     * lookup, so it must be non-null even though it is also an output. Captions other than index 3
     * are left untouched.
     */
    @Override
    public final void fillRanges(boolean isMale, int age, TextView[] bmiValues, TextView[] rangeCaptions, TextView yearsTextView, TextView ageGroup) {
        // Declared final and left unassigned here; Java's definite-assignment check proves that
        // each of the eight branches sets it exactly once before use.
        final String ageGroupText;
        // Each test is the negation of one closed bracket, so a false test enters that bracket's
        // else, and the chain tries 20-24, then 25-34, and so on upward. For age 30 the first test
        // is true (30 > 24) and the second is false, so the 25-34 row is used. For age 40 it
        // passes two tests and stops at 35-44.
        if (age < 20 || age > 24) {
            if (age < 25 || age > 34) {
                if (age < 35 || age > 44) {
                    if (age < 45 || age > 54) {
                        if (age < 55 || age > 64) {
                            if (age < 65 || age > 74) {
                                // This is the last bracket tested; when it is also missed, the
                                // innermost branch below runs.
                                if (age < 75 || age > 84) {
                                    // In every Czech row, indices 0 to 2 are 0% and index 3 equals
                                    // index 4 plus index 5. For example, men aged 20-24 get 34.2 =
                                    // 30.5 + 3.7, and this row gives 100.0 = 0.0 + 100.0. Editing
                                    // one of the three values alone breaks that relation.
                                    if (isMale) {
                                        bmiValues[0].setText("0%");
                                        bmiValues[1].setText("0%");
                                        bmiValues[2].setText("0%");
                                        bmiValues[3].setText("100.0%");
                                        bmiValues[4].setText("0.0%");
                                        bmiValues[5].setText("100.0%");
                                    } else {
                                        bmiValues[0].setText("0%");
                                        bmiValues[1].setText("0%");
                                        bmiValues[2].setText("0%");
                                        bmiValues[3].setText("66.7%");
                                        bmiValues[4].setText("33.3%");
                                        bmiValues[5].setText("33.4%");
                                    }
                                    // Reached by every age outside 20-84, including ages below 20,
                                    // negative ages and ages above 89, and all of them are
                                    // labelled 85-89. For age 10, all seven tests above are true.
                                    ageGroupText = StringResources.getString(R.string.dataForAge, ageGroup.getContext());
                                    ageGroup.setText(ageGroupText + (" 85-89"));
                                } else {
                                    if (isMale) {
                                        bmiValues[0].setText("0%");
                                        bmiValues[1].setText("0%");
                                        bmiValues[2].setText("0%");
                                        bmiValues[3].setText("65.0%");
                                        bmiValues[4].setText("35.0%");
                                        bmiValues[5].setText("30.0%");
                                    } else {
                                        bmiValues[0].setText("0%");
                                        bmiValues[1].setText("0%");
                                        bmiValues[2].setText("0%");
                                        bmiValues[3].setText("66.7%");
                                        bmiValues[4].setText("42.9%");
                                        bmiValues[5].setText("23.8%");
                                    }
                                    ageGroupText = StringResources.getString(R.string.dataForAge, ageGroup.getContext());
                                    ageGroup.setText(ageGroupText + (" 75-84"));
                                }
                            } else {
                                if (isMale) {
                                    bmiValues[0].setText("0%");
                                    bmiValues[1].setText("0%");
                                    bmiValues[2].setText("0%");
                                    bmiValues[3].setText("80.7%");
                                    bmiValues[4].setText("48.6%");
                                    bmiValues[5].setText("32.1%");
                                } else {
                                    bmiValues[0].setText("0%");
                                    bmiValues[1].setText("0%");
                                    bmiValues[2].setText("0%");
                                    bmiValues[3].setText("73.4%");
                                    bmiValues[4].setText("36.2%");
                                    bmiValues[5].setText("37.2%");
                                }
                                ageGroupText = StringResources.getString(R.string.dataForAge, ageGroup.getContext());
                                ageGroup.setText(ageGroupText + (" 65-74"));
                            }
                        } else {
                            if (isMale) {
                                bmiValues[0].setText("0%");
                                bmiValues[1].setText("0%");
                                bmiValues[2].setText("0%");
                                bmiValues[3].setText("78.3%");
                                bmiValues[4].setText("44.1%");
                                bmiValues[5].setText("34.2%");
                            } else {
                                bmiValues[0].setText("0%");
                                bmiValues[1].setText("0%");
                                bmiValues[2].setText("0%");
                                bmiValues[3].setText("71.0%");
                                bmiValues[4].setText("33.8%");
                                bmiValues[5].setText("37.2%");
                            }
                            ageGroupText = StringResources.getString(R.string.dataForAge, ageGroup.getContext());
                            ageGroup.setText(ageGroupText + (" 55-64"));
                        }
                    } else {
                        if (isMale) {
                            bmiValues[0].setText("0%");
                            bmiValues[1].setText("0%");
                            bmiValues[2].setText("0%");
                            bmiValues[3].setText("74.4%");
                            bmiValues[4].setText("44.2%");
                            bmiValues[5].setText("30.2%");
                        } else {
                            bmiValues[0].setText("0%");
                            bmiValues[1].setText("0%");
                            bmiValues[2].setText("0%");
                            bmiValues[3].setText("57.4%");
                            bmiValues[4].setText("37.2%");
                            bmiValues[5].setText("20.2%");
                        }
                        ageGroupText = StringResources.getString(R.string.dataForAge, ageGroup.getContext());
                        ageGroup.setText(ageGroupText + (" 45-54"));
                    }
                } else {
                    if (isMale) {
                        bmiValues[0].setText("0%");
                        bmiValues[1].setText("0%");
                        bmiValues[2].setText("0%");
                        bmiValues[3].setText("70.4%");
                        bmiValues[4].setText("52.1%");
                        bmiValues[5].setText("18.3%");
                    } else {
                        bmiValues[0].setText("0%");
                        bmiValues[1].setText("0%");
                        bmiValues[2].setText("0%");
                        bmiValues[3].setText("42.4%");
                        bmiValues[4].setText("24.8%");
                        bmiValues[5].setText("17.6%");
                    }
                    ageGroupText = StringResources.getString(R.string.dataForAge, ageGroup.getContext());
                    ageGroup.setText(ageGroupText + (" 35-44"));
                }
            } else {
                if (isMale) {
                    bmiValues[0].setText("0%");
                    bmiValues[1].setText("0%");
                    bmiValues[2].setText("0%");
                    bmiValues[3].setText("53.5%");
                    bmiValues[4].setText("37.2%");
                    bmiValues[5].setText("16.3%");
                } else {
                    bmiValues[0].setText("0%");
                    bmiValues[1].setText("0%");
                    bmiValues[2].setText("0%");
                    bmiValues[3].setText("32.6%");
                    bmiValues[4].setText("21.0%");
                    bmiValues[5].setText("11.6%");
                }
                ageGroupText = StringResources.getString(R.string.dataForAge, ageGroup.getContext());
                ageGroup.setText(ageGroupText + (" 25-34"));
            }
        } else {
            // This is the outer test's else, so ages 20-24 skip every inner check.
            if (isMale) {
                bmiValues[0].setText("0%");
                bmiValues[1].setText("0%");
                bmiValues[2].setText("0%");
                bmiValues[3].setText("34.2%");
                bmiValues[4].setText("30.5%");
                bmiValues[5].setText("3.7%");
            } else {
                bmiValues[0].setText("0%");
                bmiValues[1].setText("0%");
                bmiValues[2].setText("0%");
                bmiValues[3].setText("22.8%");
                bmiValues[4].setText("15.2%");
                bmiValues[5].setText("7.6%");
            }
            ageGroupText = StringResources.getString(R.string.dataForAge, ageGroup.getContext());
            ageGroup.setText(ageGroupText + (" 20-24"));
        }
        // Runs after whichever bracket matched, so the year line and caption are the same for
        // every age and sex; the Context again comes from ageGroup.
        yearsTextView.setText(StringResources.getString(R.string.dataForYears, ageGroup.getContext()) + " 2008");
        // Only the fourth caption changes here, and it gets bmiCountryRange4Ex rather than
        // bmiCountryRange4, which the France and Germany tables write into the same slot.
        rangeCaptions[3].setText(StringResources.getString(R.string.bmiCountryRange4Ex, ageGroup.getContext()));
    }
}

/*
 * Stores a weight with its unit and converts between kilograms and pounds. Some helpers truncate
 * the result to two decimals.
 */
package com.drabedex.bmicalculator.units;

public final class Weight {
    public static Weight ZERO = new Weight(0, WeightUnit.KG);

    public double value;
    /**
     * This is a float constant widened to double on use, so conversions carry float rounding. For
     * example, 70 kg gives about 154.32 pounds.
     */
    private static float KG_PER_POUND = 0.4535929f;
    private WeightUnit unit;

    Weight(double value, WeightUnit unit) {
        this.value = value;
        this.unit = unit;
    }

    public final Weight convertTo(WeightUnit toUnit) {
        if (unit != toUnit) {
            // Any mismatch is treated as kilograms versus pounds; a matching unit returns this
            // same instance.
            if (toUnit == WeightUnit.KG) return new Weight(value * KG_PER_POUND, toUnit);
            else return new Weight(value / KG_PER_POUND, toUnit);
        }
        return this;
    }

    public static double kgToPounds(double kg) {
        return kg / KG_PER_POUND;
    }

    public static double kgToPoundsTruncated(double kg) {
        // Divides by the factor and cuts to two decimals, so 70 kg becomes 154.32.
        return (int)(((kg / KG_PER_POUND) * 1) * 100) / 100.0;
    }

    public static double truncateTwoDecimals(double value) {
        return (int)(value * 100) / 100.0;
    }

    public static double poundsToKg(double pounds) {
        return pounds * KG_PER_POUND;
    }
}

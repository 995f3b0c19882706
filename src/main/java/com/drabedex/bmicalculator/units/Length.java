/*
 * Stores a length with its unit and provides centimeter, inch and foot conversions. Most of them
 * truncate to two decimals by scaling by 100 and casting to int, which drops the fraction toward
 * zero.
 */
package com.drabedex.bmicalculator.units;

public final class Length {
    public static Length ZERO = new Length(0, LengthUnit.CM);

    double value;

    private static double CM_PER_INCH = 2.54;
    private static double CM_PER_FOOT = 30.48;
    private LengthUnit unit;

    Length(double value, LengthUnit unit) {
        this.value = value;
        this.unit = unit;
    }

    public final boolean isZero() {
        return value == 0.0;
    }

    public final double getCentimeters() {
        return convertTo(LengthUnit.CM).value;
    }

    /**
     * With only two units, any mismatch is converted as centimeters versus inches. When the unit
     * already matches, the same instance is returned rather than a copy.
     */
    public final Length convertTo(LengthUnit toUnit) {
        if (unit != toUnit) {
            if (toUnit == LengthUnit.CM) return new Length(value * CM_PER_INCH, toUnit);
            else return new Length(value / CM_PER_INCH, toUnit);
        }
        return this;
    }

    public static double sqrtRatio(double v1, double v2) {
        // Truncates the square root of v2/v1, scaled by 100, to two decimals. For example, v2/v1 =
        // 0.25 gives 0.5, then 50.0.
        return (int)(Math.sqrt(v2 / v1) * 100 * 100) / 100.0;
    }

    public static int cmToFeet(double cm) {
        return (int)(cm / CM_PER_FOOT);
    }

    public static double truncateTwoDecimals(double value) {
        return (int)(value * 100) / 100.0;
    }

    public static double cmToInches(double cm) {
        return (int)((cm / CM_PER_INCH) * 100) / 100.0;
    }

    public static double cmToInchRemainder(double cm) {
        // The modulo keeps the part below one whole foot before converting it to inches. For
        // example, 180 cm gives 5 feet from cmToFeet and 27.6 cm left over, which becomes 10.86
        // inches.
        return (int)(((cm % CM_PER_FOOT) / CM_PER_INCH) * 100) / 100.0;
    }

    public static double inchesToCm(double inches) {
        return inches * CM_PER_INCH;
    }

    public static double feetInchesToCm(double feet, double inches) {
        return feet * CM_PER_FOOT + inches * CM_PER_INCH;
    }
}

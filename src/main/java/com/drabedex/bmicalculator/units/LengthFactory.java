/*
 * Builds Length values. Feet and inches are stored as total inches, so 5 ft 10 in becomes 70 INCH.
 */
package com.drabedex.bmicalculator.units;

public final class LengthFactory {
    public static Length fromCm(double value) {
        return new Length(value, LengthUnit.CM);
    }

    public static Length fromFeetInches(double feet, double inches) {
        return new Length(12 * feet + inches, LengthUnit.INCH);
    }
}

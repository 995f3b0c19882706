/*
 * Builds Weight values tagged with their unit, without converting the number.
 */
package com.drabedex.bmicalculator.units;

public final class WeightFactory {
    public static Weight fromKg(double value) {
        return new Weight(value, WeightUnit.KG);
    }

    public static Weight fromPounds(double value) {
        return new Weight(value, WeightUnit.POUND);
    }
}

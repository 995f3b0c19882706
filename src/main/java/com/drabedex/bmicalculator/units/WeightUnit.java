/*
 * The units a Weight can hold; convertTo treats every mismatch as KG versus POUND.
 */
package com.drabedex.bmicalculator.units;

public enum WeightUnit {
    KG,
    POUND
}

/*
 * The units a Length can hold; convertTo treats every mismatch as CM versus INCH.
 */
package com.drabedex.bmicalculator.units;

public enum LengthUnit {
    CM,
    INCH
}

/*
 * A final class with no members and no implemented interface, so it holds no range data.
 */
package com.drabedex.bmicalculator.countrydata;

public final class EmptyCountryRanges {
}

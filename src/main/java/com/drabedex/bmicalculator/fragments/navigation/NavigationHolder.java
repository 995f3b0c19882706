/*
 * Declares an empty final class with no fields or methods.
 */
package com.drabedex.bmicalculator.fragments.navigation;

public final class NavigationHolder {
}

/*
 * Declares an empty final class with no fields or methods.
 */
package com.drabedex.bmicalculator.input;

public final class Reserved {}

package com.drabedex.bmicalculator.fragments.exceptions;

/**
 * Nieznany id fragmentu
 */
public final class UnknownFragmentException extends Exception {
}

package com.drabedex.bmicalculator.fragments.exceptions;

/**
 * Brak fragmentu w głównym panelu lub fragment jest innego typu
 */
public final class WrongFragmentException extends Exception {
}

package com.drabedex.bmicalculator.fragments.exceptions;

/**
 * Panel nawigacji jest ukryty
 */
public final class HiddenPanelException extends Exception {
}

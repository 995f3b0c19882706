/*
 * Declares an empty final class with no fields or methods.
 */
package com.drabedex.theme.holo.dark;

public final class HoloDarkThemeHolder
{
}

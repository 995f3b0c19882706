/*
 * An interface with no methods, which AppContextHolder implements.
 */
package com.drabedex.design.config;

public interface ThemeMarker
{
}

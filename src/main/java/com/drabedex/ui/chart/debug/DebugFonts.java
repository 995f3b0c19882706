/*
 * Static holder for one shared Typeface, null until some caller assigns it.
 */
package com.drabedex.ui.chart.debug;

import android.graphics.Typeface;

public final class DebugFonts {
  public static Typeface typeface;
}

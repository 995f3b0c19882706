/*
 * Collects key/value strings while enabled is true and draws them as a column of text on a canvas.
 * The put methods turn numbers into text, and all state is static, so every caller shares one
 * table. Putting a key again replaces its earlier value.
 */
package com.drabedex.ui.chart.debug;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class DebugLog {
  public static boolean enabled = false;

  private static Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

  static {
    paint.setColor(0xFFE05050);
    paint.setTextSize(16);
  }

  private static HashMap entries = new HashMap();

  /**
   * Nothing is drawn when the table is disabled or empty. Lines start 20 px right of and below (x,
   * y) and step down 18 px each, in the HashMap's unspecified order.
   */
  public static void draw(Canvas canvas, float x, float y) {
    if( ! enabled || entries.isEmpty()) return;
    Set<Map.Entry<String, String>> set = entries.entrySet();
    float _x = x + 20;
    float _y = y + 20;
    for (Map.Entry<String, String> entry : set) {
      canvas.drawText(entry.getKey() + " : " + entry.getValue(), _x, _y, paint);
      _y += 18;
    }
  }

  public static void putInt(String key, int value) {
    putString(key, String.valueOf(value));
  }
  public static void putLong(String key, long value) {
    putString(key, String.valueOf(value));
  }
  public static void putFloat(String key, float value) {
    putString(key, String.valueOf(value));
  }
  public static void putString(String key, String value) {
    if (enabled)
      entries.put(key, value);
  }
}

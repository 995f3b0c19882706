package com.drabedex.ui.chart.number;

/**
 * Obiekt opisujący ustawienia osi.<br>
 * Tworzony podczas preparowania marker-ów na osi liczbowej.
 */
final class AxisRange {

  float  min;
  float  max;
  int    steps;
  double step;

  public AxisRange(float min, float max, int steps, double step) {
    this.min = min;
    this.max = max;
    this.steps = steps;
    this.step = step;
  }

  /**
   * Leaves steps at 0 and step at 0.0, so only min, max and the span hold meaning.
   */
  public AxisRange(float min, float max) {
    this.min = min;
    this.max = max;
  }

  public final float getSpan() {
    // Uses the absolute value, so the span is positive even when min is above max.
    return Math.abs(max - min);
  }

}

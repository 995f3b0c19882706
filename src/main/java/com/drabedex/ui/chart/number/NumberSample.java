/*
 * Read-only data point holding a Date as X, a Float as Y, and an index that selection and date
 * labelling read through getIndex. NumberChartRenderer casts X and Y back to these types.
 */
package com.drabedex.ui.chart.number;

import com.drabedex.ui.chart.model.DataPoint;

import java.util.Date;

public final class NumberSample implements DataPoint {

  private Date date;
  private Float value;
  private int index;

  public NumberSample(Date date, Float value, int index) {
    this.date = date;
    this.value = value;
    this.index = index;
  }

  @Override
  public final Comparable getX() {
    return date;
  }

  @Override
  public final Comparable getY() {
    return value;
  }

  @Override
  public final int getIndex() {
    return index;
  }
}

/*
 * A named list of samples exposed as a Dataset. Points are returned by position in insertion
 * order, and iteration walks the same list.
 */
package com.drabedex.ui.chart.number;

import com.drabedex.ui.chart.model.DataPoint;
import com.drabedex.ui.chart.model.Dataset;

import java.util.ArrayList;
import java.util.Iterator;

public final class NumberSeries implements Dataset {

  private String name;
  private int color;
  private ArrayList<DataPoint> samples = new ArrayList<DataPoint>();

  /**
   * Leaves name null and color 0; only the named constructor sets a color.
   */
  public NumberSeries() { }
  public NumberSeries(String seriesName) {
    color = 0xFF20A020;
    name = seriesName;
  }

  /**
   * Returns the list's add result, which for an ArrayList is true.
   */
  public final boolean addSample(NumberSample numberSample) {
    return samples.add(numberSample);
  }

  //region Dataset

  @Override
  public final int getPointCount() { return samples.size(); }

  @Override
  public final DataPoint getPoint(int i) {
    return samples.get(i);
  }

  @Override
  public final int getColor() {
    return color;
  }

  @Override
  public final Iterator<DataPoint> iterator() {
    return samples.iterator();
  }

  @Override
  public final String getName() {
    return this.name;
  }

  //endregion
}

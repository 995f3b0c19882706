/*
 * A named, coloured series of points that can be read by index, counted and iterated.
 */
package com.drabedex.ui.chart.model;

public interface Dataset extends Iterable<DataPoint>
{
    public int getColor();
    public DataPoint getPoint(int index);
    public java.lang.String getName();
    public int getPointCount();
}

/*
 * A single chart point: x and y values as Comparables, and its index in the series, which drawing
 * compares with the selection.
 */
package com.drabedex.ui.chart.model;

public interface DataPoint
{
    public Comparable getX();
    public Comparable getY();
    public int getIndex();
}

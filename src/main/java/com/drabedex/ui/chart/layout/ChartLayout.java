/*
 * Result of one layout pass: the scroll offset, the plot rectangle, the two axes and the visible
 * series, all filled in by LayoutBuilder.
 */
package com.drabedex.ui.chart.layout;

import android.graphics.RectF;

import com.drabedex.ui.chart.PointSeries;
import com.drabedex.ui.chart.axis.Axis;

import java.util.ArrayList;
import java.util.List;

public final class ChartLayout
{
    public float offset; //Horizontal scroll offset in pixels
    public RectF bounds;
    public Axis left, bottom;
    public List<PointSeries> series = new ArrayList<PointSeries>();  //List of visible series

    public final boolean isEmpty()
    {
        return series.isEmpty();
    }

    /**
     * Reads the step of the first series, so call it only when isEmpty is false; on an empty list
     * the get throws IndexOutOfBoundsException.
     */
    public final double getStepWidth()
    {
        return series.get(0).step;
    }
}

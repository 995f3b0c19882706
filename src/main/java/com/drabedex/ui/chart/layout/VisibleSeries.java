/*
 * Presents a window of another dataset as a dataset of its own. getPoint adds startIndex to the
 * index, getPointCount returns the window size, and colour and name come from the source.
 * Iteration goes through VisibleSeriesIterator, which may also step one point past each end.
 */
package com.drabedex.ui.chart.layout;

import com.drabedex.ui.chart.model.DataPoint;
import com.drabedex.ui.chart.model.Dataset;

import java.util.Iterator;

/** Represents window of series that is visible in chart */
public final class VisibleSeries implements Dataset
{
    public Dataset source;
    public int startIndex = 0;
    public int count;

    public VisibleSeries(Dataset source, int startIndex, int count)
    {
        this.source = source;
        this.startIndex = startIndex;
        this.count = count;
    }

    public final boolean hasPrevious()
    {
        return startIndex > 0;
    }

    public final int getLastIndex()
    {
        // Clamped to the source's last index: start 15 and count 10 over 25 points give min(25,
        // 24) = 24.
        return Math.min(startIndex + count, source.getPointCount() - 1);
    }

    @Override
    public final Iterator<DataPoint> iterator()
    {
        return new VisibleSeriesIterator(this);
    }
    
    @Override
    public final DataPoint getPoint(int index)
    {
        // The index is relative to the window, so -1 reaches the point just before it, which the
        // iterator uses.
        return source.getPoint(startIndex + index);
    }

    @Override
    public final int getColor()
    {
        return source.getColor();
    }
    
    @Override
    public final String getName()
    {
        return source.getName();
    }
    
    @Override
    public final int getPointCount()
    {
        return count;
    }
}

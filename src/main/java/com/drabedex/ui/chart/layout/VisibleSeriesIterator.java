/*
 * Walks window-relative indices from index to last inclusive, reading each point from the source
 * at startIndex plus index.
 */
package com.drabedex.ui.chart.layout;

import java.util.Iterator;

/** Iterates VisibleSeries points. Also includes the point before the range
 * and one point after its end when they exist */
final class VisibleSeriesIterator implements Iterator
{
    final VisibleSeries visibleWindow;
    int index;
    int last;

    VisibleSeriesIterator(VisibleSeries visibleWindow)
    {
        this.visibleWindow = visibleWindow;

        // Example: 25 points, start 5, count 10. Last index 15 is below 24, so hasEnding holds,
        // index starts at -1 and last is min(11, 19) = 11, which visits source points 4 through
        // 16.
        boolean hasEnding = visibleWindow.getLastIndex() < visibleWindow.source.getPointCount() - 1;
        index = visibleWindow.hasPrevious() ? -1 : 0;
        last = Math.min(visibleWindow.count + (hasEnding ? 1 : 0), visibleWindow.source.getPointCount() - 1 - visibleWindow.startIndex);
    }

    @Override
    public final Object next()
    {
        return visibleWindow.source.getPoint(visibleWindow.startIndex + index++);
    }

    @Override
    public final boolean hasNext()
    {
        return index <= last;
    }

    @Override
    public final void remove()
    {
        // The window is read-only, so removal is refused.
        throw new UnsupportedOperationException();
    }
}

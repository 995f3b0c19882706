/*
 * Tracks which points are shown: visibleCount points from startIndex, plus a pixelOffset smaller
 * than a step. scroll adds a drag delta to that offset. Once the sum covers a whole step width, it
 * turns the whole steps into a start index change, clamps the window to the series and asks the
 * view to rebuild its layout. Otherwise it only shifts the current layout and redraws. A
 * startIndex of -1 means unset until LayoutBuilder resolves it.
 */
package com.drabedex.ui.chart.layout;

import com.drabedex.ui.chart.ChartView;
import com.drabedex.ui.chart.debug.DebugLog;

/** Controlls range of drawn points. Controls horizontal scroll of chart. */
public final class ScrollController
{
    public int visibleCount = 10; //Number of visible points
    float pixelOffset = 0;
    int startIndex = -1;

    public ChartView chartView;

    public ScrollController(ChartView chartView)
    {
        this.chartView = chartView;
    }

    public final boolean scroll(float diff)
    {
        ChartLayout layout = this.chartView.getChartViewInfo();
        if (layout == null)
            return false;
        
        if (diff < 0 && !canScrollRight())
            return false;
        
        if (diff > 0 && !canScrollLeft())
            return false;

        double stepWidth =  layout.getStepWidth();
        // Counts whole steps crossed, truncated toward zero: offset 5 plus diff 30 with step 20
        // gives shift 1 and leaves 15 pixels.
        int shift = (int) ((pixelOffset + diff) / stepWidth);
        
        if (shift != 0)
        {
            pixelOffset = (float) ((pixelOffset + diff) - (shift * stepWidth));
            DebugLog.putInt("move start index: ", -shift);

            // A positive drag moves the window toward earlier points, hence the subtraction.
            startIndex -= shift;
            // Keeps the window's end inside the series, then keeps its start at or above zero when
            // the series is shorter than the window.
            if (startIndex + visibleCount >= this.chartView.getSeriesLength())
            {
                startIndex = this.chartView.getSeriesLength() - visibleCount;
            }
            if (startIndex < 0)
            {
                startIndex = 0;
            }

            this.chartView.updateLayout();

        }
        else
        {
            pixelOffset += diff;
            layout.offset = pixelOffset;

            this.chartView.postInvalidate();
        }

        // Reports whether further scrolling in the same direction is still possible after this
        // move.
        return (diff < 0 && canScrollRight()) ||
               (diff > 0 && canScrollLeft());
    }
    
    private boolean canScrollRight()
    {
        return startIndex + visibleCount < chartView.getSeriesLength();
    }

    private boolean canScrollLeft()
    {
        return startIndex > 0;
    }

    /**
     * Keeps the window inside the series when the number of visible points changes.
     */
    public final void setVisibleCount(int count)
    {
        visibleCount = count;
        int length = chartView.getSeriesLength();
        // Example: length 12, start 5 and count 10 give start max(0, 2) = 2.
        if (startIndex + count > length)
            startIndex = Math.max(0, length - count);
    }
}

/*
 * Turns a chart area and its datasets into a ChartLayout. build resolves the scroll window from
 * the ScrollController and wraps each dataset as a VisibleSeries over that window. It then lets
 * the SeriesAdapter fill the left axis, sizes the bottom strip from the text height and the left
 * axis from its widest label, and gives the plot whatever remains. Finally the adapter turns each
 * window into a PointSeries, and onPrepare receives the bottom axis. build is synchronized and
 * writes the controller's startIndex when it is unset.
 */
package com.drabedex.ui.chart.layout;

import android.graphics.Paint;
import android.graphics.RectF;

import com.drabedex.ui.chart.ChartView;
import com.drabedex.ui.chart.PointSeries;
import com.drabedex.ui.chart.SeriesAdapter;
import com.drabedex.ui.chart.axis.Axis;
import com.drabedex.ui.chart.axis.AxisLabel;
import com.drabedex.ui.chart.model.Dataset;

import java.util.ArrayList;
import java.util.List;

/** Collects all data needed to be drawn based on current view state (view controller)
 * and chart dataset */
public final class LayoutBuilder
{
    private SeriesAdapter seriesAdapter;
    private ScrollController controller;
    private ChartView chartView;

    public LayoutBuilder(ChartView chartView)
    {
        this.chartView = chartView;
        this.controller = chartView.getViewController();
        this.seriesAdapter = chartView.getSeriesAdapter();
    }

    public final synchronized ChartLayout build(RectF chartArea, List<Dataset> series)
    {
        //No series data - null layout
        if (chartView.getSeriesLength() == 0)
            return null;

        // An unset start index (-1) becomes the last full window: 25 points with 10 visible start
        // at 15, 4 points start at 0.
        ChartLayout layout = new ChartLayout();
        //Show the last points if start index is not set
        if (this.controller.startIndex == -1)
            this.controller.startIndex = this.chartView.getSeriesLength() - this.controller.visibleCount < 0 ? 0 : this.chartView.getSeriesLength() - this.controller.visibleCount;

        // The sub-step pixel offset is copied so the renderer can shift drawing between whole
        // steps.
        layout.offset = this.controller.pixelOffset;

        List<VisibleSeries> visibleList = new ArrayList<VisibleSeries>(series.size());
        int start = controller.startIndex;
        int count = controller.visibleCount;

        for (Dataset s : series)
            visibleList.add(new VisibleSeries(s, start, count));

        // Both axes share the style's text paint, so label measuring and drawing use one font
        // size.
        Axis bottom = new Axis();
        bottom.paint = this.chartView.getStyle().textPaint;
        layout.bottom = bottom;

        Axis left = new Axis();
        left.paint = this.chartView.getStyle().textPaint;
        // The adapter adds the left labels here, and they must exist before maxLabelWidth measures
        // them below.
        this.seriesAdapter.drawSeries(left, visibleList, chartArea);

        layout.left = left;
        
        float textSize = this.chartView.getStyle().textPaint.getTextSize();

        // The bottom strip is the text size plus 10 pixels: 20px text gives a 30px strip along the
        // bottom of the area.
        bottom.setBounds(
            chartArea.left,
            chartArea.bottom - textSize - 10.0f,
            chartArea.right,
            chartArea.bottom);

        // The left axis is as wide as its widest label and stops above the bottom strip, so the
        // two axes do not overlap.
        left.setBounds(
            chartArea.left,
            chartArea.top,
            chartArea.left + maxLabelWidth(left),
            chartArea.bottom - bottom.bounds.height());

        // The plot gets the space to the right of the left axis and above the bottom strip.
        layout.bounds = new RectF(
            chartArea.left + layout.left.bounds.width(),
            chartArea.top,
            chartArea.right,
            chartArea.bottom - layout.bottom.bounds.height());

        for (VisibleSeries vs : visibleList)
        {
            //Computing series layout
            PointSeries ps = this.seriesAdapter.buildSeries(layout, vs);
            // Attaching the window lets SeriesRenderer read the dataset colour through ps.series.
            ps.series = vs;
            layout.series.add(ps);
        }

        this.seriesAdapter.onPrepare(bottom, layout);

        return layout;
    }

    /**
     * Measures each label with the axis paint and keeps the largest width; with no labels it
     * returns Float.MIN_VALUE, which gives the axis practically no width.
     */
    private static float maxLabelWidth(Axis axis)
    {
        Paint paint = axis.paint;
        float max = Float.MIN_VALUE;

        for (AxisLabel label : axis)
        {
            float m = paint.measureText(label.text);
            if( m > max)
                max = m;
        }

        return max;
    }
}

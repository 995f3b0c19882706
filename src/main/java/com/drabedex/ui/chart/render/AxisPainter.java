/*
 * Keeps its own copy of the style's text paint, centred, for the bottom-axis labels;
 * SeriesRenderer sets its layout and draws with labelPaint.
 */
package com.drabedex.ui.chart.render;

import android.graphics.Paint;

import com.drabedex.ui.chart.ChartView;
import com.drabedex.ui.chart.layout.ChartLayout;

public final class AxisPainter 
{
    private ChartView chartView;
    ChartLayout layout;
    Paint labelPaint;

    public AxisPainter(ChartView chartView)
    {
        this.chartView = chartView;

        labelPaint = new Paint(this.chartView.getStyle().textPaint);
        labelPaint.setTextAlign(Paint.Align.CENTER);
    }
}

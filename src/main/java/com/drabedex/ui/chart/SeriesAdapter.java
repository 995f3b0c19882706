/*
 * Contract for the data-type-specific parts of a chart: formatting X and Y values as text,
 * preparing the X axis, drawing visible series and building a PointSeries for one visible series.
 */
package com.drabedex.ui.chart;

import android.graphics.RectF;

import com.drabedex.ui.chart.axis.Axis;
import com.drabedex.ui.chart.layout.ChartLayout;
import com.drabedex.ui.chart.layout.VisibleSeries;

import java.util.List;

/**
 * Adapter wykresu. Implementuje wszystkie zależne od typu danych metody.
 *
 */
public abstract class SeriesAdapter {

    /**
     * ChartSelection joins both formatted values into each popup line.
     */
    abstract public String formatX(Comparable x);

    abstract public String formatY(Comparable y);

    abstract public void onPrepare(Axis axisX, ChartLayout chartInfo);

    abstract public void drawSeries(Axis axisX, List<VisibleSeries> series, RectF position);

    public abstract PointSeries buildSeries(ChartLayout chartLayout, VisibleSeries visibleSeries);
}

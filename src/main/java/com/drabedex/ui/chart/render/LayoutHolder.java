/*
 * Holds the current ChartLayout for SeriesRenderer, which sets it and reads the left axis from it
 * when drawing labels.
 */
package com.drabedex.ui.chart.render;

import com.drabedex.ui.chart.ChartView;
import com.drabedex.ui.chart.layout.ChartLayout;

public final class LayoutHolder
{
    private ChartView chartView;
    ChartLayout layout;
    
    public LayoutHolder(ChartView chartView)
    {
        this.chartView= chartView;
    }
}

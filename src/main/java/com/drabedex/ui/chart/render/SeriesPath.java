/*
 * Pair of pooled paths for one series, its line and its point markers, plus the colour for both;
 * SeriesRenderer recycles them when it replaces them.
 */
package com.drabedex.ui.chart.render;

import android.graphics.Path;

final class SeriesPath
{
    final SeriesRenderer renderer;
    int color;
    final Path pointsPath;
    final Path linePath;

    public SeriesPath(SeriesRenderer renderer)
    {
        this.renderer = renderer;
        pointsPath = PathPool.obtain();
        linePath = PathPool.obtain();
    }
}

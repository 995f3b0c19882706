/*
 * Holds one Dataset's laid-out points in a list presized to the given count, together with its
 * step and offset, and iterates them in list order.
 */
package com.drabedex.ui.chart;

import com.drabedex.ui.chart.model.Dataset;
import com.drabedex.ui.chart.point.ChartPoint;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Punkty serii {@link Dataset} ułożone na wykresie.
 */
public final class PointSeries implements Iterable<ChartPoint> {

    public ArrayList<ChartPoint> points;
    public double step;
    public Dataset series;
    private double offset;

    private static VectorPool pool = new VectorPool();

    private PointSeries(int count) {
        this.points = new ArrayList<ChartPoint>(count);
    }

    public PointSeries(int count, double offset, double step) {
        this(count);
        this.offset = offset;
        this.step = step;
    }

    final public ChartPoint getPoint(int index) {
        return this.points.get(index);
    }

    @Override
    final public Iterator<ChartPoint> iterator() {
        // findNearestPoint stops at the first point past the right edge, so the points are
        // expected in ascending x.
        return points.iterator();
    }
}

/*
 * Holds one chart axis: its screen rectangle, value range, text paint and the labels placed on it.
 * Labels are appended through addLabel, each tied back to this axis, and the iterator hands them
 * out in insertion order. bounds stays null until setBounds replaces it with a new rectangle.
 */
package com.drabedex.ui.chart.axis;

import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Series graphical axis, ie. left axis and bottom axis of series */
public final class Axis implements Iterable<AxisLabel>
{
    public RectF bounds;
    public Comparable lowValue, highValue;
    public Paint paint;

    private List<AxisLabel> labels = new ArrayList<AxisLabel>();

    public static RectF getBounds(Axis axis)
    {
        return axis.bounds;
    }

    public final void addLabel(float x, float y, String text)
    {
        // Each label keeps a reference to this axis, so a renderer can reach the axis bounds from
        // a label alone.
        labels.add(new AxisLabel(this, x, y, text));
    }

    public final void setBounds(float left, float top, float right, float bottom)
    {
        bounds = new RectF(left, top, right, bottom);
    }

    @Override
    public final Iterator<AxisLabel> iterator()
    {
        return labels.iterator();
    }
}

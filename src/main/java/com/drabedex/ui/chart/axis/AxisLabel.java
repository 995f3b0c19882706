/*
 * Immutable label record holding the owning axis, a position and the text; toString prints the
 * text followed by its coordinates.
 */
package com.drabedex.ui.chart.axis;

/** Axis label with its position and text */
public final class AxisLabel
{
    public final float x, y;
    public final Axis axis;
    public final String text;

    public AxisLabel(Axis axis, float x, float y, String text)
    {
        this.axis = axis;
        this.x = x;
        this.y = y;
        this.text = text;
    }

    @Override
    public final String toString()
    {
        return text + " [x=" + x + ", y=" + y + "]";
    }
}

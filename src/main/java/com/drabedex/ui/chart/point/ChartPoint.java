package com.drabedex.ui.chart.point;

import com.drabedex.ui.chart.model.DataPoint;

/**
 * Punkt na wykresie.<br>
 * Zawiera koordynaty XY pozwalające określić jego pozycję oraz referencję do modelu {@link DataPoint}.
 * Wszystkie koordynaty są wyrażone w pikselach i gotowe do rysowania na widoku.
 */
public final class ChartPoint {

    /**
     * Koordynata X punktu w pikselach.
     * W tej koordynacie nie ma uwzględnione wartości {@code offset} i {@code bounds.left}.
     */
    public float     x;

    /**
     * Koordynata Y punktu w pikselach.
     */
    public float     y;

    /**
     * Model danych dla tego punktu.
     */
    public DataPoint data;

    /**
     * Leaves x and y at 0 and data null. Callers fill the public fields directly.
     */
    public ChartPoint() { }

    /**
     * @param x                 koordynata X
     * @param y                 koordynata Y
     * @param dataPoint         model danych
     */
    public ChartPoint(float x, float y, DataPoint dataPoint) {
        this.x = x;
        this.y = y;
        this.data  = dataPoint;
    }

    @Override
    public final String toString() {
        // Prints only the coordinates, e.g. "(12.5, 40.0)". The data model is left out.
        return "(" + x + ", " + y + ")";
    }

}

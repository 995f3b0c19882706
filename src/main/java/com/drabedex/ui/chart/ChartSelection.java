package com.drabedex.ui.chart;

import android.graphics.RectF;

import com.drabedex.ui.chart.layout.ChartLayout;
import com.drabedex.ui.chart.model.DataPoint;
import com.drabedex.ui.chart.model.Dataset;
import com.drabedex.ui.chart.point.ChartPoint;
import com.drabedex.ui.chart.render.ToastContent;
import com.drabedex.ui.chart.render.ToastPopup;

import java.util.Iterator;
import java.util.List;

/**
 * Klasa ułatwiająca zarzymywanie informacji o aktualnnie zaaznaczonym punkcie.
 */
public final class ChartSelection {

    /**
     * Wykres.
     */
    private ChartView chartView;

    /**
     * Index wybranej wartości. -1 jeśli nie jest ustawiona żadna wartość.
     */
    public int selectedIndex = -1;
    /**
     * Set by ChartView.setChartInfo.
     */
    public ChartLayout chartInfo;

    /**
     * Tworzy instancję obiektu.
     *
     * @param chartView Rodzic
     */
    public ChartSelection(ChartView chartView) {
        this.chartView = chartView;
    }

    /**
     * Znajduje pierwszy punkt serii leżący w danym zakresie.
     *
     * @param rectF       Zakres poszukiwań.
     * @param pointSeries Seria, w której ma się przejść poszukiwania.
     * @return Szukany punkt albo null.
     */
    public static ChartPoint findNearestPoint(RectF rectF, PointSeries pointSeries) {
        // Relies on points being in increasing x order. The search stops at the first point past
        // rectF.right.
        Iterator iterator = pointSeries.iterator();
        while (iterator.hasNext()) {
            ChartPoint point = (ChartPoint) iterator.next();
            if (point.x > rectF.right) {
                return null;
            }
            if (rectF.contains(point.x, point.y)) {
                return point;
            }
        }
        return null;
    }

    /**
     * Stores the index and builds one "x : y" line per dataset, in that dataset's colour.
     */
    final public void select(int selection) {
        selectedIndex = selection;
        ToastPopup toast = chartView.getCanvasToast();
        ToastContent content = new ToastContent(toast);
        List<Dataset> series = chartView.getSeriesList();
        for (Dataset serie : series) {
            // selection must be a valid index in every dataset.
            DataPoint point = serie.getPoint(selection);
            SeriesAdapter adapter = chartView.getSeriesAdapter();
            String x = adapter.formatX(point.getX());
            String y = adapter.formatY(point.getY());
            String text = x + " : " + y;
            int color = serie.getColor();
            content.texts.add(text);
            content.colors.add(color);
        }

        // Pokazuje dymek na 4 sekundy.
        ToastPopup popup = content.popup;
        // Removing the pending message first restarts the 4000 ms timer for the new content.
        popup.handler.removeMessages(0);
        popup.content = content;
        // The new content has no bounds yet, so the next onDraw measures it.
        popup.chartView.invalidate();
        popup.handler.sendEmptyMessageDelayed(0, 4000L);
    }
}

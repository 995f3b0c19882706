/*
 * Custom View that owns a chart's helpers, rebuilds the layout from its size and the added
 * Datasets, and draws the series, an optional value popup and a legend. updateLayout reserves a
 * legend strip at the bottom and asks LayoutBuilder for a ChartLayout over the remaining area,
 * which setChartInfo hands to the renderer and the selection. Until a layout exists, onDraw only
 * centres the empty text. Drawing, layout and touch handling all hold the view's lock.
 */
package com.drabedex.ui.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.drabedex.ui.chart.debug.DebugLog;
import com.drabedex.ui.chart.gesture.ScrollZoomHandler;
import com.drabedex.ui.chart.layout.ChartLayout;
import com.drabedex.ui.chart.layout.LayoutBuilder;
import com.drabedex.ui.chart.layout.ScrollController;
import com.drabedex.ui.chart.model.Dataset;
import com.drabedex.ui.chart.render.LegendRenderer;
import com.drabedex.ui.chart.render.SeriesRenderer;
import com.drabedex.ui.chart.render.ToastContent;
import com.drabedex.ui.chart.render.ToastPopup;

import java.util.ArrayList;
import java.util.List;

public class ChartView extends View {

    public static final int doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout();
    private boolean scrollBarsEnabled = false;
    /**
     * Raw list of Dataset objects; after updateLayout, legend.items refers to this same list.
     */
    private List seriesList = new ArrayList();
    private String emptyText = "Brak danych";
    private SeriesAdapter seriesAdapter;
    private ChartStyle style;
    private ToastPopup canvasToast;
    private ChartLayout chartInfo;
    private SeriesRenderer chartPainter;
    private ScrollZoomHandler touchHandler;
    private ScrollController viewController;
    private ChartSelection selection;
    private LayoutBuilder layout;
    private HorizontalScroller scrollerHorizontal;
    private LegendRenderer legend;

    /**
     * Helpers are created here, but no layout exists until the view has a size and at least one
     * series with points.
     */
    public ChartView(Context context, AttributeSet attrs, SeriesAdapter adapter) {
        super(context, attrs);
        this.seriesAdapter = adapter;
        this.style = new ChartStyle(this, context);
        this.canvasToast = new ToastPopup(this);
        this.chartPainter = new SeriesRenderer(this);
        this.touchHandler = new ScrollZoomHandler(this);
        this.viewController = new ScrollController(this);
        this.selection = new ChartSelection(this);
        this.layout = new LayoutBuilder(this);
        this.scrollerHorizontal = new HorizontalScroller(this);
        this.legend = new LegendRenderer(this);
    }

    public void setEmptyText(String emptyText) {
        this.emptyText = emptyText;
    }

    public HorizontalScroller getScrollerHorizontal() {
        return scrollerHorizontal;
    }


    /**
     * Returns the flag without calling super, so scroll bars are not awakened while it is false.
     */
    @Override
    protected boolean awakenScrollBars() {
        return scrollBarsEnabled;
    }

    @Override
    public synchronized void draw(Canvas canvas) {
        super.draw(canvas);
        DebugLog.draw(canvas, getScrollX(), getScrollY());
    }

    public ToastPopup getCanvasToast() {
        return canvasToast;
    }

    public ChartLayout getChartViewInfo() {
        return chartInfo;
    }

    public ChartSelection getSelection() {
        return selection;
    }

    public SeriesAdapter getSeriesAdapter() {
        return seriesAdapter;
    }

    public List getSeriesList() {
        return seriesList;
    }

    public ChartStyle getStyle() {
        return style;
    }

    public ScrollController getViewController() {
        return viewController;
    }

    public final void updateRenderer() {
        this.chartPainter.setLayout(this.chartInfo);
    }

    /**
     * Keeps the renderer and the selection pointing at the same layout as this view.
     */
    private synchronized void setChartInfo(ChartLayout chartViewInfo) {
        this.chartInfo = chartViewInfo;
        this.chartPainter.setLayout(chartViewInfo);
        this.selection.chartInfo = chartViewInfo;
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        if (this.chartInfo != null) {

            long time = System.currentTimeMillis();
            chartPainter.draw(canvas);
            ToastPopup toast = canvasToast;
            if (toast.content != null) {
                ToastContent content = toast.content;
                // Rozmiar dymka wyliczany przy pierwszym rysowaniu.
                if (content.background == null) {
                    float maxWidth = Float.MIN_VALUE;
                    for (String text : content.texts) {
                        float measureText = content.popup.paint.measureText(text);
                        if (measureText > maxWidth) {
                            maxWidth = measureText;
                        }
                    }
                    // E.g. three lines, text size 18, spacing 4, padding 8 on each side and a
                    // widest text of 100 give a 124 × 82 background.
                    float textHeight = (content.popup.paint.getTextSize() + content.lineSpacing) * content.texts.size();
                    content.background = new Rect(0, 0,
                            (int) (maxWidth + content.lineSpacing * 2.0f + content.popup.padding.left + content.popup.padding.right),
                            (int) (textHeight + content.popup.padding.top + content.popup.padding.bottom));
                    content.popup.background.setBounds(content.background);
                }
                // Places the popup's right edge 10 px inside the right of the view bounds and 10
                // px from the top; the translation is undone so the legend draws in view
                // coordinates.
                float left = toast.bounds.right - 10.0f - content.background.width();
                canvas.translate(left, 10.0f);
                content.draw(canvas);
                canvas.translate(-left, -10.0f);
            }
            this.legend.draw(canvas);

            DebugLog.putLong("draw time", System.currentTimeMillis() - time);
        } else {
            // With no layout yet, the empty text is centred using the label paint, which is
            // centre-aligned.
            canvas.drawText(emptyText, getWidth() * 0.5f, getHeight() * 0.5f, this.style.labelPaint);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        updateLayout();
    }

    /**
     * Aktualizuje rozmiar i style kontrolki.
     */
    public final synchronized void updateLayout() {
        int width = getWidth();
        int height = getHeight();

        // A zero width or height means the view is not measured yet, so there is nothing to lay
        // out.
        if ((width == 0) || (height == 0)) {
            return;
        }

        // Popup bounds are set even without data, so they follow the latest size.
        canvasToast.bounds = new RectF(0, 0, width, height);

        // With no series, or an empty first series, the previous layout (or none) is kept.
        if (getSeriesLength() == 0) {
            return;
        }

        RectF area = new RectF(0, 0, width, height);
        List list = this.legend.items = seriesList;
        float textSize = this.legend.textPaint.getTextSize();
        // The legend takes one row of text size plus 6 px per series; two series with text size 18
        // take 48 px.
        float legendTop = area.bottom - list.size() * (textSize + 6.0f);
        this.legend.bounds = new RectF(area.left, legendTop, area.right, area.bottom);
        // The chart area starts one text height below the top and ends where the legend begins.
        this.setChartInfo(layout.build(new RectF(0, style.textPaint.getTextSize(), width, height - this.legend.bounds.height()), seriesList));
    }

    public int getSeriesLength() {
        // Only the first series' point count is used.
        if (seriesList != null && !seriesList.isEmpty())

            return ((Dataset) seriesList.get(0)).getPointCount();
        else
            return 0;
    }

    @Override
    public synchronized boolean onTouchEvent(MotionEvent event) {
        return touchHandler.handleTouchEvent(event);
    }

    public void setSeries(Dataset series) {
        // Each call appends, so adding the same Dataset twice shows it twice; the layout is
        // rebuilt at once.
        seriesList.add(series);
        updateLayout();
    }
}

/*
 * Shared state for the chart popup: the chart view, a copy of the style's text paint, the
 * nine-patch background loaded from resources, and that background's padding. content is what
 * ToastContent draws, and the ToastHandler created here clears it.
 */
package com.drabedex.ui.chart.render;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Handler;

import com.drabedex.ui.chart.ChartView;
import com.drabedex.bmicalculator.R;

/** Popup drawn over the chart; its handler hides it. */
public final class ToastPopup 
{
    public ToastContent content;
    public ChartView chartView;
    public NinePatchDrawable background;
    public RectF bounds;
    public Paint paint;
    public Handler handler;
    public Rect padding;

    public ToastPopup(ChartView chartView)
    {
        handler = new ToastHandler(this);
        this.chartView = chartView;

        this.paint = new Paint(this.chartView.getStyle().textPaint);
        this.background = (NinePatchDrawable) chartView.getContext().getResources().getDrawable(R.drawable.chart_toast);
        padding = new Rect();
        // Fills padding from the nine-patch's padding area; ToastContent offsets its text by this
        // rectangle.
        background.getPadding(padding);
    }
}

/*
 * Creates the paints a chart draws with: a background fill, a red round-ended stroke for lines, a
 * light text paint and a larger centred label paint derived from it. The constructor sets the
 * fields and then calls load to configure them.
 */
package com.drabedex.ui.chart;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.drabedex.ui.chart.debug.DebugFonts;

/**
 * Wygląd wykresu.
 */
public final class ChartStyle {

    /**
     * Rodzic.
     */
    final ChartView chartView;
    Context context;

    /**
     * Pędzel do rysowania tła.
     */
    public Paint backgroundPaint;

    /**
     * Pędzel do rysowania linii.
     */
    public Paint linePaint;

    /**
     * Text paint
     */
    public Paint textPaint;

    Paint labelPaint;

    /**
     * Tworzy wygląd wykresy i ląduje go.
     *
     * @param chartView Rodzic
     * @param context   Kontekst
     */
    public ChartStyle(ChartView chartView, Context context) {
        this.chartView = chartView;
        this.backgroundPaint = new Paint();
        this.linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.context = context;
        // load reads assets through context, so context must be assigned before this call.
        this.load();
    }

    private void load() {
        if (DebugFonts.typeface == null) {
            // Cached in a static field, so the font asset is read only while no typeface is
            // stored, and later styles then share it.
            DebugFonts.typeface = Typeface.createFromAsset(context.getAssets(), "Roboto-Light.ttf");
        }
        Typeface font = DebugFonts.typeface;

        this.linePaint.setColor(0xffcc1f1f);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeWidth(3f);

        textPaint.setColor(0xfff0f0f0);
        textPaint.setTextSize(18f);
        textPaint.setTypeface(font);

        // Copying after textPaint is set up carries over its color and anti-aliasing, and then
        // alignment and size are overridden.
        this.labelPaint = new Paint(textPaint);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setTextSize(24f);
        labelPaint.setTypeface(font);
        this.backgroundPaint.setColor(0xf0606060);
    }
}

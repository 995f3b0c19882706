/*
 * Draws one legend row per dataset in items, stacked downward inside bounds, with each name
 * centred and a colour square to its left. The caller fills bounds and items, and nothing is drawn
 * while items is null.
 */
package com.drabedex.ui.chart.render;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.drabedex.ui.chart.ChartView;
import com.drabedex.ui.chart.model.Dataset;

import java.util.List;

/** Draws chart legend.
 * Legend contains small squares of series colors and series names */
public final class LegendRenderer
{
    public RectF bounds;
    public List<Dataset> items;
    public Paint textPaint;

    private Paint boxPaint;
    private ChartView chartView;

    public LegendRenderer(ChartView chartView)
    {
        this.chartView = chartView;
        this.textPaint = new Paint(this.chartView.getStyle().textPaint);
        this.boxPaint = new Paint();
    }

    public final void draw(Canvas canvas)
    {
        List<Dataset> series = items;
        if (series != null)
        {
            float h = this.textPaint.getTextSize();
            float textY = bounds.top;
            // Ascent is negative, so textY - fontYBase puts the baseline one ascent below textY
            // and lines up the glyph tops with textY.
            int fontYBase = (int)textPaint.ascent();
            int fontHeight = (int)textPaint.descent();

            for (Dataset ser : series)
            {
                float measureWidth = this.textPaint.measureText(ser.getName());
                // Centres the name: bounds 200 wide at left 0 and a 60px name give textX 70.
                float textX = bounds.left + bounds.width() * 0.5f - measureWidth*0.5f;

                canvas.drawText(ser.getName(), textX, textY-fontYBase, this.textPaint);
                this.boxPaint.setColor(ser.getColor());
                // The colour square is text-size wide and ends exactly where the name begins.
                canvas.drawRect(textX - h, textY, textX, textY+h, this.boxPaint);

                // Rows are spaced by the text size plus 6 pixels.
                textY += 6.0f + h;
            }
        }
    }
}

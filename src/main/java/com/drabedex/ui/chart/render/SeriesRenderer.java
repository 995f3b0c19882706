/*
 * Converts a ChartLayout into per-series paths in setLayout and paints them in draw. setLayout
 * stores the layout on itself, the holder and the axis painter. It builds a line and circle
 * markers for each PointSeries and passes the new array to setPaths, which recycles the previous
 * paths and requests a redraw. draw paints grid lines, series, left labels and bottom labels in
 * that order. setPaths and draw are both synchronized on the renderer.
 */
package com.drabedex.ui.chart.render;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.drabedex.ui.chart.ChartStyle;
import com.drabedex.ui.chart.ChartView;
import com.drabedex.ui.chart.PointSeries;
import com.drabedex.ui.chart.axis.Axis;
import com.drabedex.ui.chart.axis.AxisLabel;
import com.drabedex.ui.chart.layout.ChartLayout;
import com.drabedex.ui.chart.point.ChartPoint;

import java.util.List;

/** Draws series, axis lines and axis labels */
public final class SeriesRenderer
{
    private Paint linePaint;
    private SeriesPath[] paths = new SeriesPath[0];
    private ChartView chartView;
    private LayoutHolder holder;
    private ChartLayout layout;
    private AxisPainter axisPainter;

    public SeriesRenderer(ChartView chartView)
    {
        this.chartView = chartView;
        linePaint = new Paint(this.chartView.getStyle().linePaint);
        holder = new LayoutHolder(chartView);
        axisPainter = new AxisPainter(chartView);
    }
    
    private synchronized void setPaths(SeriesPath[] paths)
    {
        // Swapping before recycling means draw, which needs the same lock, only ever gets the new
        // array.
        SeriesPath[] oldPaths = this.paths;
        this.paths = paths;

        if (oldPaths != null)
            for ( SeriesPath path : oldPaths)
            {
                PathPool.recycle(path.pointsPath);
                PathPool.recycle(path.linePath);
            }

        chartView.postInvalidate();
    }

    public final synchronized void draw(Canvas canvas)
    {
        // An empty array stands for no layout, so draw returns before reading this.layout.
        if (paths == null || paths.length <= 0)
            return;
        
        // horizontal grid lines drawing
        {
            ChartLayout layout = this.layout;

            canvas.save();
            canvas.clipRect(layout.bounds);

            ChartStyle style = chartView.getStyle();

            for ( AxisLabel label : layout.left )
            {
                float axisHeight = Axis.getBounds(label.axis).height();
                // label.y is a fraction of the axis height, counted from the bottom: axis top 0,
                // height 400 and y 0.25 give lineY 300.
                float lineY = Axis.getBounds(label.axis).top + (axisHeight - label.y * axisHeight);
                canvas.drawLine(layout.bounds.left, lineY, layout.bounds.right, lineY, style.backgroundPaint);
            }

            canvas.restore();
        }
        
        // series graph drawing
        {
            ChartLayout layout = this.layout;

            canvas.save();
            canvas.clipRect(layout.bounds);
            // Series coordinates are relative to the plot's top-left corner, and the scroll offset
            // shifts them inside the clip.
            canvas.translate(layout.bounds.left + layout.offset, layout.bounds.top);

            for ( SeriesPath path : paths)
            {
                linePaint.setColor(path.color);
                canvas.drawPath(path.linePath, linePaint);
                canvas.drawPath(path.pointsPath, linePaint);
            }
            
            canvas.restore();
        }

        // axis label drawings
        {
            Axis axis = holder.layout.left;

            Paint p = axis.paint;

            // Half of ascent plus descent; subtracting it centres the text on the label's line,
            // e.g. ascent -15 and descent 5 give -5, so the baseline drops 5 pixels.
            float y = ((int) p.ascent() + (int) p.descent()) * 0.5f;

            float height = axis.bounds.height();

            // Left label positions are relative to the axis rectangle; the translate is undone
            // after the loop.
            canvas.translate(axis.bounds.left, axis.bounds.top);

            for ( AxisLabel label : axis )
            {
                float y2 = height - label.y * height;

                canvas.drawText(label.text, label.x, y2 - y, p);
            }

            canvas.translate(-axis.bounds.left, -axis.bounds.top);
        }

        // horizontal axis value drawing
        {
            ChartLayout layout = this.layout;

            // Bottom labels scroll with the series, so only the offset is applied, and it is
            // removed afterwards.
            canvas.translate(layout.offset, 0.0f);

            AxisPainter painter = axisPainter;

            Axis axis = painter.layout.bottom;

            int y = (int) painter.labelPaint.ascent();

            for (  AxisLabel label : axis )
            {
                // Putting the baseline one ascent plus 5 pixels below the strip's top places the
                // glyph tops 5 pixels inside it.
                float y2 = axis.bounds.top - y + 5;

                canvas.drawText(label.text, label.x, y2, painter.labelPaint);
            }

            canvas.translate(-layout.offset, 0.0f);
        }
    }

    public final void setLayout(ChartLayout layout)
    {
        this.layout = layout;

        if (this.layout == null || this.layout.isEmpty())
        {
            setPaths(new SeriesPath[0]); //no layout or empty layout so set empty paths
        }
        else
        {
            axisPainter.layout = this.layout;
            holder.layout = this.layout;

            List<PointSeries> infos = layout.series;
            SeriesPath[] paths = new SeriesPath[infos.size()];
            int pathNr = 0;

            for (  PointSeries info : infos )
            {
                SeriesPath path = new SeriesPath(this);
                path.color = info.series.getColor();
                
                int selectedIndex = this.chartView.getSelection().selectedIndex; 
                
                for ( ChartPoint point : info )
                {
                    // The first point opens the contour; the lineTo that follows to the same point
                    // adds a zero-length segment.
                    if (path.linePath.isEmpty()) 
                        path.linePath.moveTo(point.x, point.y);

                    // The selected point gets a 10-pixel circle and every other point a 2-pixel
                    // one.
                    if( point.data.getIndex() == selectedIndex)
                        path.pointsPath.addCircle(point.x, point.y, 10f, Path.Direction.CCW);
                    else
                        path.pointsPath.addCircle(point.x, point.y, 2f, Path.Direction.CCW);

                    path.linePath.lineTo(point.x, point.y);
                }
                // Even-odd fill keeps self-crossing parts of a line from filling in when the paint
                // fills.
                path.linePath.setFillType(Path.FillType.EVEN_ODD);
                paths[pathNr++]= path;
            }

            setPaths(paths);
        }
    }
}

/*
 * Plots Float values over Date positions. buildSeries turns visible samples into pixel points,
 * onPrepare places date labels on the horizontal axis, and drawSeries picks a rounded value range
 * with labels for the vertical axis. formatDate needs dateFormat, which only buildSeries assigns,
 * so buildSeries must run before onPrepare or formatX. The vertical range is cached in axisRange
 * and kept while it still fits.
 */
package com.drabedex.ui.chart.number;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.format.DateFormat;
import android.text.format.DateUtils;

import com.drabedex.ui.chart.SeriesAdapter;
import com.drabedex.ui.chart.PointSeries;
import com.drabedex.ui.chart.axis.Axis;
import com.drabedex.ui.chart.layout.ChartLayout;
import com.drabedex.ui.chart.layout.VisibleSeries;
import com.drabedex.ui.chart.model.DataPoint;
import com.drabedex.ui.chart.point.ChartPoint;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Generuje wykres liczbowy.
 */
public final class NumberChartRenderer extends SeriesAdapter {
  @Override
  public final String formatX(Comparable v) {
    return formatDate((Date) v);
  }

  @Override
  public final String formatY(Comparable v) {
    return formatNumber((Float) v);
  }

  private DecimalFormat numberFormat = new DecimalFormat();
  private SimpleDateFormat dateFormat;
  private AxisRange axisRange;
  private Context context;


  public NumberChartRenderer(Context context) {
    this.context = context;
    numberFormat.setMaximumFractionDigits(2);
  }

  //region DQRendererMethods

  @Override
  public final void onPrepare(Axis axis, ChartLayout chartInfo) {
    if (chartInfo.isEmpty()) return;

    /**
     * Tworzenie Markerów
     */
    PointSeries s = chartInfo.series.get(0);
    if(s.points.isEmpty())
      return;
    //Oś pozioma
    Paint paint = axis.paint;
    double spanPx = chartInfo.getStepWidth();
    float labelAreaPx = chartInfo.bounds.left; //x start of area
    float labelAreaEndPx = chartInfo.bounds.right;
    ChartPoint first = s.getPoint(0);
    String label = formatDate((Date) first.data.getX());
    float textWidth = paint.measureText(label);
    float minPadding = 3;
    // labelSpan is the number of point steps between labels, leaving room for about two padded
    // labels. For example, a 40 px label over 20 px steps gives floor(92 / 20) = 4.
    int labelSpan = (int)Math.floor((textWidth + 2 * minPadding) * 2.0f / spanPx);

    // At least one step, so the loop always advances.
    if(labelSpan <= 0) labelSpan = 1;

    // Starting at minus the first data index puts labels on data indices that are multiples of
    // labelSpan, so they stay on the same dates while scrolling. With first index 7 and span 4,
    // positions 1 and 5 get labels, which are indices 8 and 12.
    for (int i = -first.data.getIndex(); i < s.points.size(); i+=labelSpan) {
      if(i >= 0) {
        ChartPoint p = s.getPoint(i);
        axis.addLabel(labelAreaPx + p.x, 0, formatDate((Date) p.data.getX()));
      }
    }
  }

  @Override
  public final void drawSeries(Axis axis, List<VisibleSeries> visibleSeries, RectF bounds) {
    Paint paint = axis.paint;
    float textSize = paint.getTextSize();
    float height = bounds.height();

    float min = Float.MAX_VALUE;
    float max = -Float.MAX_VALUE;

    for (VisibleSeries s : visibleSeries) {
      float localMin = Float.MAX_VALUE;
      float localMax = -Float.MAX_VALUE;

      for (DataPoint p : s) {
        if ((Float) p.getY() > localMax) localMax = (Float) p.getY();
        if ((Float) p.getY() < localMin) localMin = (Float) p.getY();
      }

      AxisRange range = new AxisRange(localMin, localMax);

      if (range.max > max) max = range.max;
      if (range.min < min) min = range.min;
    }

    AxisRange globalRange = new AxisRange(min, max);
    int maxLabels = (int) (height / (textSize * 3.0f));

    // The cached range is kept only if it still covers the data and overshoots each end by less
    // than 20% of the data span. Otherwise it is rebuilt.
    if (axisRange == null || !((   axisRange.max >= globalRange.max
                                && axisRange.max - globalRange.max < globalRange.getSpan() * 0.2f
                                && axisRange.min <= globalRange.min)
                                && axisRange.min - globalRange.min > -globalRange.getSpan() * 0.2f)) {
      double range = globalRange.max - globalRange.min;
      // A flat series gets a 2-unit range around its value, so the interval cannot be zero.
      if (range == 0) {
        globalRange = new AxisRange(globalRange.min - 1.0f, globalRange.max + 1.0f);
        range = globalRange.max - globalRange.min;
      }

      double optimalInterval = range / (maxLabels - 1);
      // The ideal interval is scaled by 10, or by 10^10 when the range is under 10, and rounded up
      // to a multiple of 5. Range 100 with 8 labels gives 14.29, then 143, then 145, so the
      // interval is 14.5.
      double exponent = Math.pow(10.0, range < 10 ? 10 : 1);
      double roundedOptimalInterval = (Math.round(optimalInterval * exponent) / 5.0);
      roundedOptimalInterval = (int) roundedOptimalInterval * 5.0;
      if (roundedOptimalInterval < Math.round(optimalInterval * exponent))
        roundedOptimalInterval += 5.0;
      double interval = roundedOptimalInterval / exponent;
      int labels = (int) (range / interval);
      double roundedMaxValue = globalRange.min + labels * interval;
      // Adds a step when whole steps fall short of the maximum. In the example, 6 steps reach 87,
      // so 7 steps are used, ending at min + 101.5.
      if (roundedMaxValue < globalRange.max) roundedMaxValue = globalRange.min + (++labels) * interval;

      axisRange = new AxisRange(globalRange.min, (float) roundedMaxValue, labels, interval);
    }

    float span = axisRange.getSpan();

    int lines = axisRange.steps;

    for (int i = 0; i <= lines; ++i) {
      // Each label sits at the fraction of the range its step reaches, from 0 at min upward.
      float y = (float) (i * axisRange.step / span);
      float right = 0;
      float top = y;
      String label = formatNumber((float) (axisRange.min + i * axisRange.step));
      axis.addLabel(right, top, label);
    }

    axis.lowValue = axisRange.min;
    axis.highValue = axisRange.max;
  }

  private String formatDate(Date date) {
    return dateFormat.format(date);
  }

  private String formatNumber(Float v) {
    return numberFormat.format(v);
  }

  //endregion

  //region SeriesAdapter Methods

  @Override
  public final PointSeries buildSeries(ChartLayout info, VisibleSeries visibleSeries) {
    // The format is chosen once, on the first build, from the time spanned by that visible series,
    // and kept for later calls.
    if(dateFormat == null) {
      Date firstDate = (Date) visibleSeries.source.getPoint(visibleSeries.startIndex).getX();
      Date lastDate = (Date) visibleSeries.source.getPoint(visibleSeries.getLastIndex()).getX();

      long diff = Math.abs(lastDate.getTime() - firstDate.getTime());

      //jeśli ta seria jest nie dłuższa niż 1 dzień,
      //WTEDY wyświetlaj na osi poziomej CZAS
      //ELSE wyświetlaj na osi poziomej DATĘ
      if(diff < DateUtils.DAY_IN_MILLIS)
        dateFormat = new SimpleDateFormat("HH:mm");
      else {
        dateFormat = (SimpleDateFormat) DateFormat.getDateFormat(context);

        //strip year from format
        String dateFormatPattern = dateFormat.toPattern();
        // Removes each y run together with up to one neighbouring character on each side, so
        // dd.MM.yyyy becomes dd.MM.
        dateFormatPattern = dateFormatPattern.replaceAll(".?[Yy].?", "");
        dateFormat = new SimpleDateFormat(dateFormatPattern);
      }
    }

    float max = (Float) info.left.highValue;
    float min = (Float) info.left.lowValue;

    //Generacja punktów
    float range = Math.abs(max - min);
    RectF bounds = info.bounds;
    float height = bounds.height();
    float scaleY = height / range;

    float scaleX = bounds.width() / (visibleSeries.count - 1);
    PointSeries pointSeries = new PointSeries(visibleSeries.count, scaleY, scaleX);
    // When a preceding point exists, the first point sits one step left of the area.
    float x = visibleSeries.hasPrevious() ? -scaleX : 0;
    int i = 0;
    for (DataPoint s : visibleSeries) {
      // Maps min to the bottom edge and max to the top. With height 200 and range 0..100, a value
      // of 25 gives y = 150.
      float y = height - ((Float)s.getY() - min) * scaleY;
      ChartPoint cp = new ChartPoint(x + i * scaleX, y, s);
      pointSeries.points.add(cp);
      i++;
    }

    return pointSeries;
  }

  //endregion
}

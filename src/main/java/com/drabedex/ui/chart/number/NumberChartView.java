/*
 * Chart view that always renders through a NumberChartRenderer built from the same context.
 */
package com.drabedex.ui.chart.number;

import android.content.Context;
import android.util.AttributeSet;

import com.drabedex.ui.chart.ChartView;

public class NumberChartView extends ChartView {

  public NumberChartView(Context context, AttributeSet attrs) {
    super(context, attrs, new NumberChartRenderer(context));
  }
}

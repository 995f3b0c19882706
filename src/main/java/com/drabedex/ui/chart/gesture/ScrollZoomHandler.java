/*
 * Turns touch gestures into chart actions. A press on or near a point selects it and then drags
 * the selection, a one-finger drag scrolls and can fling, and a two-finger pinch changes how many
 * points are visible. onDown picks the mode, onMove applies it, and onRelease flings with the
 * velocity tracked since the press.
 */
package com.drabedex.ui.chart.gesture;

import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.VelocityTracker;

import com.drabedex.ui.chart.ChartSelection;
import com.drabedex.ui.chart.ChartView;
import com.drabedex.ui.chart.PointSeries;
import com.drabedex.ui.chart.layout.ChartLayout;
import com.drabedex.ui.chart.layout.ScrollController;
import com.drabedex.ui.chart.point.ChartPoint;

public final class ScrollZoomHandler extends BaseTouchHandler {
  private int lastX;
  private float pinchSpan;
  private VelocityTracker velocityTracker;
  /**
   * True while a gesture that began on a point moves the selection instead of scrolling.
   */
  private boolean selecting = false;
  public ScrollZoomHandler(ChartView chartView) {
    super(chartView);
  }

  @Override
  protected final boolean onDown(MotionEvent e) {

    final int x = (int)(e.getX());
    final int y = (int)(e.getY());

    chart.getScrollerHorizontal().stopFling();
    // Sprawdź trafienie w punkt i zaznacz go
    final ChartSelection selection = chart.getSelection();
    ChartPoint selectedPoint = null;
    if(selection.chartInfo != null) {
      ChartLayout layout = selection.chartInfo;
      // Moves the touch into series coordinates, because ChartPoint.x leaves out offset and
      // bounds.left. For example, a touch at x=150 with offset 30 and left 20 gives 100.
      float xPoint = x - (layout.offset + selection.chartInfo.bounds.left);
      float yPoint = y - layout.bounds.top;
      float deltaXY = 20.0f;
      // The hit box reaches 20 px on each side of the touch, a 40 x 40 px square. Series are tried
      // in order and the first hit wins.
      float xPointHigh = xPoint + deltaXY;
      float xPointLow  = xPoint - deltaXY;
      float yHigh = yPoint + deltaXY;

      //SELEKCJA PUNKTU
      RectF clickArea = new RectF(xPointLow, yPoint - 20.0f, xPointHigh, yHigh);
      for(PointSeries pointSeries : layout.series) {
        selectedPoint = ChartSelection.findNearestPoint(clickArea, pointSeries);
        if(selectedPoint != null)
          break;
      }
    }
    selecting = selectedPoint != null;
    if(selecting) {
      selection.select(selectedPoint.data.getIndex());
      chart.updateRenderer();
    }
    lastX = x;
    // One tracker is reused across gestures and cleared here, so the fling only reflects this
    // gesture.
    if(velocityTracker == null)
      velocityTracker = VelocityTracker.obtain();
    else
      velocityTracker.clear();
    velocityTracker.addMovement(e);

    return true;
  }

  @Override
  protected final boolean onMove(MotionEvent e, int pointerCount) {
    int x = (int)e.getX();
    e.getY();

    // SELEKCJA PUNKTÓW NUMBER CHARTS
    if (selecting) {

      ChartSelection selection = chart.getSelection();
      ChartLayout layout = selection.chartInfo;
      float xPoint = x - (layout.offset + selection.chartInfo.bounds.left);
      float xPointHigh = xPoint + 10.0f;
      float xPointLow = xPoint - 10.0f;
      ChartPoint selectedPoint = null;

      // Points are taken as sorted by x, so once a point passes the window the search over all
      // series stops. A point strictly within 10 px wins: xPoint 100 accepts 90 < x < 110.
      series:
      for (PointSeries seriesPoints : layout.series) {
        for (ChartPoint point : seriesPoints) {
          if (point.x > xPointHigh)
            break series;
          if (point.x > xPointLow && point.x < xPointHigh) {
            selectedPoint = point;
            break;
          }
        }
        if (selectedPoint != null)
          break;
      }

      if (selectedPoint != null) {
        selection.select(selectedPoint.data.getIndex());
        chart.updateRenderer();
      }

    } else if (pointerCount == 1) {
      // Swipe / scroll
      velocityTracker.addMovement(e);
      ScrollController scrollController = chart.getViewController();
      // Scrolls by the horizontal change since the last event, then remembers the new position.
      scrollController.scroll(x - lastX);
      lastX = x;
    } else if (pointerCount == 2) {
      // Pinch zoom
      float firstX = e.getX(0);
      float secondX = e.getX(1);
      float span = Math.abs(firstX - secondX);
      // A shrinking spread gives a multiplier above 1 and more visible points. For example, a
      // spread going from 200 to 250 gives 0.8, turning 40 visible points into 32.
      float multiplier = pinchSpan / span;
      if (pinchSpan != 0) {
        ScrollController viewController = chart.getViewController();
        int current = viewController.visibleCount;
        int zoomed = (int) (multiplier * current);
        // zakres przybliżenia 8..80
        int clamped = zoomed < 8 ? 8 : (zoomed > 80 ? 80 : zoomed);
        // An unchanged count returns before pinchSpan is updated, so the reference spread holds
        // until the zoom actually changes a step.
        if (current == clamped)
          return true;
        viewController.setVisibleCount(clamped);
        viewController.chartView.updateLayout();
      }
      pinchSpan = span;
    }

    return true;
  }

  //region Touch handler methods

  @Override
  protected final boolean onSecondPointerDown(MotionEvent e) {
    float firstX = e.getX(0);
    float secondX = e.getX(1);
    pinchSpan = Math.abs(firstX - secondX);
    return true;
  }

  @Override
  protected final boolean onPointerUp(MotionEvent e, int actionIndex) {
    // Continues from the remaining finger so the next move does not jump: if index 0 leaves,
    // pointer 1 is used.
    lastX = (int) e.getX(actionIndex == 0 ? 1 : 0);
    return true;
  }

  @Override
  protected final boolean onRelease() {
    lastX = 0;
    // Velocity is in pixels per second, and only horizontal speed above 10 starts a fling.
    velocityTracker.computeCurrentVelocity(1000);
    float xV = velocityTracker.getXVelocity();
    float yV = velocityTracker.getYVelocity();
    if (Math.abs(xV) > 10f) {
      chart.getScrollerHorizontal().fling(xV, yV);
    }
    return true;
  }

  //endregion
}

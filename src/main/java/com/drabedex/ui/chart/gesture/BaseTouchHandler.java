/*
 * Routes each MotionEvent by its masked action to the abstract hooks, then invalidates the chart
 * so it redraws. Subclasses supply the down, move, second-pointer, pointer-up and release
 * behaviour and reach the view through the chart field.
 */
package com.drabedex.ui.chart.gesture;

import android.util.Log;
import android.view.MotionEvent;

import com.drabedex.ui.chart.ChartView;

public abstract class BaseTouchHandler {
	public BaseTouchHandler(ChartView chartView) {
		chart = chartView;
	}

	/**
	 * Events with more than two pointers skip dispatch and the redraw but are still reported as
	 * consumed. The method is synchronized, so one handler processes one event at a time.
	 */
	public final synchronized boolean handleTouchEvent(MotionEvent event) {
    event.getAction();
    Log.w("BaseTouchHandler", "*******************************");
    Log.w("BaseTouchHandler", event.toString());
    if(event.getPointerCount() <= 2) {
		    int actionMasked = event.getActionMasked();
		    switch (actionMasked) {
			    case (MotionEvent.ACTION_DOWN):
			    // Keeps a copy of the press, since the framework may reuse the event object after
			    // dispatch returns.
			    downEvent = MotionEvent.obtain(event);
			    onDown(event);
			    break;

		    case (MotionEvent.ACTION_MOVE):
			    onMove(event, event.getPointerCount());
			    break;

		    case (MotionEvent.ACTION_UP):
			    onRelease();
			    downEvent = null;
			    break;

		    case (MotionEvent.ACTION_POINTER_DOWN):
			    secondDownEvent = MotionEvent.obtain(event);
			    event.getActionIndex();
			    onSecondPointerDown(event);
			    break;

		    case (MotionEvent.ACTION_POINTER_UP):
			    int pointerId = event.getActionIndex();
			    onPointerUp(event, pointerId);
			    downEvent = null;
			    break;
	      default:
	    }
      chart.invalidate();
    }
		return true;
	}

	private      MotionEvent downEvent;
	private      MotionEvent secondDownEvent;
	ChartView   chart;

	protected abstract boolean onDown(MotionEvent e);

	protected abstract boolean onMove(MotionEvent e, int pointerCount);

	protected abstract boolean onSecondPointerDown(MotionEvent e);

	protected abstract boolean onPointerUp(MotionEvent e, int pointerId);

	protected abstract boolean onRelease();

}

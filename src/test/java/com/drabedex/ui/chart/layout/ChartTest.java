/*
 * Exercises the number chart's layout and touch handling on Robolectric: its left axis range and
 * labels, tapping a point to show its date and value, scrolling by dragging and zooming by
 * pinching. chart() builds a series of dated samples and lays the view out at 480 by 400. The
 * tests read the result through getChartViewInfo() for the layout and getViewController() for the
 * window's startIndex and visibleCount. touch() and pinch() hand events straight to onTouchEvent
 * and share one clock, so the order of calls in a test is the order of the gesture.
 */
package com.drabedex.ui.chart.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.drabedex.ui.chart.PointSeries;
import com.drabedex.ui.chart.axis.AxisLabel;
import com.drabedex.ui.chart.number.NumberChartView;
import com.drabedex.ui.chart.number.NumberSample;
import com.drabedex.ui.chart.number.NumberSeries;
import com.drabedex.ui.chart.point.ChartPoint;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class ChartTest {
    private Activity activity;
    /**
     * Event clock shared by touch() and pinch(); each event comes 500 ms after the one before, so
     * times always run forward across gestures.
     */
    private long time;

    @Before
    public void setUp() {
        // The fixed locale and zone keep the output stable: "25.08" with a dot, and "1/18" as the
        // date of point 17.
        Locale.setDefault(Locale.US);
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        time = SystemClock.uptimeMillis();
    }

    /** A chart as the charts screen makes it: points i = 0.. on the days from 1 Jan 2026, laid out at 480 x 400. */
    private NumberChartView chart(int count) {
        NumberChartView view = new NumberChartView(activity, null);
        NumberSeries series = new NumberSeries("BMI");
        view.setSeries(series);
        for (int i = 0; i < count; i++)
            series.addSample(new NumberSample(new Date(1767268800000L + i * 86400000L), 24 + (i % 5) * 0.3f + i * 0.05f, i));
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 400);
        return view;
    }

    private void touch(View view, int action, float x, float y) {
        // Calls onTouchEvent directly, not dispatchTouchEvent, so the view's own handler sees
        // every event.
        time += 500;
        MotionEvent event = MotionEvent.obtain(time, time, action, x, y, 0);
        view.onTouchEvent(event);
        event.recycle();
    }

    private void pinch(View view, int action, float x0, float x1) {
        time += 500;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
        for (int i = 0; i < 2; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = i == 0 ? x0 : x1;
            coords[i].y = 373;
        }
        // Two pointers with ids 0 and 1 at x0 and x1, both at y 373, with meta and button state 0,
        // precision 1 on both axes, and zero for device, edge flags, source and flags.
        MotionEvent event = MotionEvent.obtain(time, time, action, 2, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        view.onTouchEvent(event);
        event.recycle();
    }

    /** A one-finger drag by dx in the bottom label strip, where no point is hit. */
    private void drag(View view, float dx) {
        touch(view, MotionEvent.ACTION_DOWN, 200, 373f);
        touch(view, MotionEvent.ACTION_MOVE, 200 + dx, 373f);
        touch(view, MotionEvent.ACTION_UP, 200 + dx, 373f);
    }

    private static int first(NumberChartView view) {
        return view.getChartViewInfo().series.get(0).getPoint(0).data.getIndex();
    }

    @Test
    public void leftAxisRunsOverTheVisiblePointsWithItsLabels() {
        ChartLayout layout = chart(25).getChartViewInfo();
        // Over the window of points 14 to 24, the lowest value is point 15 (24 + 0 + 0.75 = 24.75)
        // and the highest is point 24 (24 + 1.2 + 1.2 = 26.4). Six labels split the span of 1.65
        // into steps of 0.33.
        assertEquals(24.75f, (Float) layout.left.lowValue, 0.001f);
        assertEquals(26.4f, (Float) layout.left.highValue, 0.001f);
        List<String> labels = new ArrayList<String>();
        for (AxisLabel label : layout.left) labels.add(label.text);
        assertEquals("[24.75, 25.08, 25.41, 25.74, 26.07, 26.4]", labels.toString());
        // The window holds the last ten points and one before them.
        assertEquals(11, layout.series.get(0).points.size());
        // 25 points minus the eleven laid out leaves index 14 as the first.
        assertEquals(14, first(chart(25)));
    }

    @Test
    public void tapWithinTheBoxOfADrawnPointSelectsItAndShowsItsDateAndValue() {
        NumberChartView view = chart(25);
        ChartLayout layout = view.getChartViewInfo();
        ChartPoint point = null;
        for (ChartPoint p : layout.series.get(0)) if (p.data.getIndex() == 17) point = p;
        // 15 px below the drawn dot is inside its 20 px box.
        touch(view, MotionEvent.ACTION_DOWN, layout.bounds.left + layout.offset + point.x, layout.bounds.top + point.y + 15);
        touch(view, MotionEvent.ACTION_UP, layout.bounds.left + layout.offset + point.x, layout.bounds.top + point.y + 15);
        assertEquals(17, view.getSelection().selectedIndex);
        assertEquals("[1/18 : 25.45]", view.getCanvasToast().content.texts.toString());
        // After 4.1 s the toast's content is gone, so the toast is shown for less than that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4100));
        assertNull(view.getCanvasToast().content);
    }

    @Test
    public void dragScrollsTheWindowAndBackToTheNewestPoint() {
        NumberChartView view = chart(25);
        ScrollController scroll = view.getViewController();
        float step = (float) view.getChartViewInfo().getStepWidth();
        // The newest window starts at 15. A drag right by two steps plus 3 px moves the start back
        // two, to 13. Each drag left by one step moves it forward one, and at 15 the point at
        // position 10 is the newest one, index 24.
        drag(view, 2 * step + 3);
        assertEquals(13, scroll.startIndex);
        drag(view, -step - 3);
        assertEquals(14, scroll.startIndex);
        drag(view, -step - 3);
        assertEquals(15, scroll.startIndex);
        assertEquals(24, view.getChartViewInfo().series.get(0).getPoint(10).data.getIndex());
    }

    private void spread(NumberChartView view) {
        touch(view, MotionEvent.ACTION_DOWN, 140, 373f);
        // The second finger goes down with pointer index 1 packed into the action's index bits.
        pinch(view, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 140, 340);
        // The fingers start 200 px apart and end 100 px apart.
        pinch(view, MotionEvent.ACTION_MOVE, 190, 290);
    }

    @Test
    public void pinchChangesTheVisibleCountAndKeepsTheWindowInsideTheSeries() {
        NumberChartView view = chart(25);
        spread(view);
        // Halving the finger distance doubles the visible count from 10 to 20. The start moves to
        // 25 - 20 = 5, so the window still ends at the newest point.
        assertEquals(20, view.getViewController().visibleCount);
        assertEquals(5, view.getViewController().startIndex);

        // With only 15 points, a window of 20 would begin before the first point, so it starts at
        // 0 instead, and a drag right cannot move it below 0.
        NumberChartView small = chart(15);
        spread(small);
        pinch(small, MotionEvent.ACTION_UP, 190, 290);
        assertEquals(0, first(small));
        drag(small, (float) small.getChartViewInfo().getStepWidth() + 1);
        assertEquals(0, small.getViewController().startIndex);
    }

    @Test
    public void liftingOneFingerAfterAPinchDoesNotMoveTheChart() {
        NumberChartView view = chart(25);
        touch(view, MotionEvent.ACTION_DOWN, 150, 373f);
        pinch(view, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 150, 250);
        // After the second finger lifts, the remaining finger moves 100 px, yet the start stays at
        // 15, so the rest of the gesture is not taken as a drag.
        pinch(view, MotionEvent.ACTION_POINTER_UP, 150, 250);
        touch(view, MotionEvent.ACTION_MOVE, 250, 373f);
        touch(view, MotionEvent.ACTION_UP, 250, 373f);
        assertEquals(15, view.getViewController().startIndex);
    }
}

/*
 * Draws a wheel of adapter texts that wraps around, centred on the selected index, and turns touch
 * into scrolling. A drag moves the view's scroll offset through the scroller for its axis. On
 * release, the wheel either posts a fling message carrying the last measured velocity or asks the
 * scroller to settle. Subclasses supply the adapter, and only setSelectedIndex and moveSelection
 * change the selection that drawing follows.
 */
package com.drabedex.ui.picker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Message;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A wheel of elements, one selected in the middle. Dragging scrolls it, a fast release flings it
 * and the scroller settles it on an element.
 */
public abstract class Picker extends View
{
    /**
     * The drag offset from the selected element.
     */
    public static final class TouchController
    {
        /**
         * Public and mutable: set to the view's scroll position on each press, then shifted by
         * every drag step.
         */
        public final Point touchOffset = new Point();
    }

    /**
     * The number of elements along the wheel's main axis. It sets the measured size, and because
     * of integer halving, drawing places two elements on each side of the centre.
     */
    private static final int VISIBLE_ELEMENTS = 3;
    /**
     * The release speed, in pixels per second, at or above which a release flings instead of
     * settling.
     */
    private static final float MIN_FLING_VELOCITY = 300f;

    /**
     * While this is false, scrollTo calls are dropped, so only code that raises the flag moves the
     * view.
     */
    boolean programmaticScroll;
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final boolean vertical;
    private final PickerScroller scroller;
    private final TouchController touchController = new TouchController();
    private final PickerStyle style = new PickerStyle(this);
    /**
     * 40dp in pixels, for example 80 at density 2; this is an element's height, and also its width
     * on a horizontal wheel.
     */
    private final float elementSize;
    private int selectedIndex;
    /**
     * The axis position and time of the previous touch event, updated after every event so that
     * each move is measured against the one before it.
     */
    private float lastPosition;
    private long lastTime;
    /**
     * The last drag speed in pixels per second, positive when the finger moves toward larger
     * coordinates; reset on each press.
     */
    private float velocity;

    public Picker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Vertical unless the attributes say otherwise: both missing attributes and a missing
        // orientation attribute give a vertical wheel.
        vertical = attrs == null || attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "orientation", LinearLayout.VERTICAL) == LinearLayout.VERTICAL;
        // The scroller type must match vertical, because scrollBy casts the scroller back to the
        // matching class.
        scroller = vertical ? new VerticalScroller(this) : new HorizontalScroller(this);
        elementSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
        // Opaque white, anti-aliased text, centred on the x position it is drawn at.
        paint.setColor(0xFFFFFFFF);
    }

    public abstract PickerAdapter getAdapter();

    public float getElementWidth() {
        // A vertical wheel's elements are 1.6 times as wide as they are tall, for example 128 by
        // 80 px at 80 px; a horizontal wheel's elements are square.
        return elementSize * (vertical ? 1.6f : 1f);
    }

    public float getElementHeight() {
        return elementSize;
    }

    public TouchController getTouchController() {
        return touchController;
    }

    public PickerStyle getStyle() {
        return style;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    protected void setSelectedIndex(int index) {
        int count = getAdapter().getItemsCount();
        // Clamped, not wrapped: with 5 items, 7 becomes 4 and -1 becomes 0; with no items the
        // index stays 0.
        selectedIndex = count == 0 ? 0 : Math.max(0, Math.min(index, count - 1));
        invalidate();
    }

    /**
     * Moves the selection by step elements, wrapping around the ends.
     */
    public void moveSelection(int step) {
        int count = getAdapter().getItemsCount();
        if (count > 0)
            selectedIndex = ((selectedIndex + step) % count + count) % count;
        invalidate();
    }

    void onScrollFinished() {
        invalidate();
    }

    /**
     * Only the scrollers move the wheel.
     */
    @Override
    public void scrollTo(int x, int y) {
        if (programmaticScroll)
            super.scrollTo(x, y);
    }

    private void scrollBy(int offset) {
        // The value passed is the accumulated touchOffset, not the latest step.
        if (vertical)
            ((VerticalScroller) scroller).scrollVertically(offset);
        else
            ((HorizontalScroller) scroller).scrollHorizontally(offset);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float position = vertical ? event.getY() : event.getX();
        long time = event.getEventTime();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A press stops any fling or settling in progress and starts the drag from where
                // the wheel now stands.
                scroller.cancelAll();
                touchController.touchOffset.set(getScrollX(), getScrollY());
                velocity = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                // delta is positive when the finger moves up or left, and it is added to the
                // offset so that the content follows the finger.
                float delta = lastPosition - position;
                // Equal timestamps would divide by zero, so such a move keeps the previous
                // velocity. For example, 30 px down in 15 ms gives a delta of -30 and a velocity
                // of 2000 px/s.
                if (time > lastTime)
                    velocity = -delta * 1000f / (time - lastTime);
                if (vertical) {
                    // The cast truncates toward zero, so -30.6 adds -30.
                    touchController.touchOffset.y += (int) delta;
                    scrollBy(touchController.touchOffset.y);
                } else {
                    touchController.touchOffset.x += (int) delta;
                    scrollBy(touchController.touchOffset.x);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only the last move's velocity counts; a press released without moving has
                // velocity 0 and settles.
                if (Math.abs(velocity) >= MIN_FLING_VELOCITY) {
                    long now = SystemClock.uptimeMillis();
                    // The scroller's handler consumes the message; only the velocity for the
                    // wheel's own axis is non-zero, and both times start at now.
                    Message message = Message.obtain(scroller.getHandler(), 20);
                    Bundle data = message.getData();
                    data.putFloat("ARG_VELOCITY_X", vertical ? 0 : velocity);
                    data.putFloat("ARG_VELOCITY_Y", vertical ? velocity : 0);
                    data.putLong("startTime", now);
                    data.putLong("lastTime", now);
                    scroller.getHandler().sendMessageDelayed(message, 20);
                } else
                    scroller.scheduleTick();
                break;
        }
        // Stored for every action, the press included, so the first move is measured from the
        // touch-down point.
        lastPosition = position;
        lastTime = time;
        // Always true, so the view keeps receiving the rest of each gesture.
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A vertical wheel is one element wide and three tall; a horizontal one is three wide and
        // one tall. At 80 px per element, a vertical wheel asks for 128 by 240, and resolveSize
        // lets the parent's limits win.
        int width = (int) (vertical ? getElementWidth() : getElementWidth() * VISIBLE_ELEMENTS);
        int height = (int) (vertical ? getElementHeight() * VISIBLE_ELEMENTS : getElementHeight());
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getAdapter().getItemsCount();
        // With no items there is nothing to draw, and the modulo below would divide by zero.
        if (count == 0)
            return;
        float centerX = getWidth() / 2f;
        // ascent is negative, so this moves the baseline down by half the text's height: an ascent
        // of -19 and a descent of 5 move it 7 px and centre the glyphs.
        float centerY = getHeight() / 2f - (paint.descent() + paint.ascent()) / 2f;
        // k runs from -2 to 2: the three visible elements plus one past each edge, which come into
        // view while the wheel is scrolled part of the way.
        for (int k = -VISIBLE_ELEMENTS / 2 - 1; k <= VISIBLE_ELEMENTS / 2 + 1; k++) {
            // Wraps like moveSelection, so with 10 items and index 0, the element above is 9 and
            // the one above that is 8.
            String text = getAdapter().getItemText(((selectedIndex + k) % count + count) % count);
            if (vertical)
                canvas.drawText(text, centerX, centerY + k * getElementHeight(), paint);
            else
                canvas.drawText(text, centerX + k * getElementWidth(), centerY, paint);
        }
    }
}

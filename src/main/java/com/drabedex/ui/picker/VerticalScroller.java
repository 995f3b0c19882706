/*
 * Counterpart of HorizontalScroller on the y axis: every scroll goes through scrollVertically,
 * which keeps the offset within one element height and turns a full height into a selection step.
 * Fling frames, index stepping and settling ticks reschedule themselves through the inherited
 * handler with the same timings and thresholds. Settling ends in onScrollFinished.
 */
package com.drabedex.ui.picker;

import android.os.Bundle;
import android.os.Message;
import android.os.SystemClock;
import android.util.FloatMath;

public final class VerticalScroller extends PickerScroller
{
    public VerticalScroller(final Picker picker) {
        super(picker);
    }
    
    /**
     * Reaching a full height in either direction moves the selection one step and zeroes both the
     * scroll and touchOffset.y, dropping any excess. With height 50, an offset of -70 gives
     * moveSelection(-1) and scroll 0. The method holds this scroller's monitor and always returns
     * true.
     */
    final synchronized boolean scrollVertically(final int offset) {
        final float elementHeight = this.picker.getElementHeight();
        int scroll;
        if (offset >= elementHeight) {
            this.picker.getTouchController().touchOffset.y = 0;
            this.picker.moveSelection(1);
            scroll = 0;
        }
        else if (offset <= -elementHeight) {
            this.picker.getTouchController().touchOffset.y = 0;
            this.picker.moveSelection(-1);
            scroll = 0;
        }
        else {
            scroll = offset;
        }
        // programmaticScroll is true only while this scrollTo call runs.
        this.picker.programmaticScroll = true;
        this.picker.scrollTo(0, scroll);
        this.picker.programmaticScroll = false;
        this.picker.invalidate();
        return true;
    }
    
    @Override
    protected final void onFling(final float velocityX, final float velocityY, final long startTime, final long lastTime) {
        final long uptimeMillis = SystemClock.uptimeMillis();
        // With velocityY -1200 the curve lasts 600 ms. At elapsed 0 the factor is 1 and speed is
        // -600.
        final float duration = Math.abs(0.5f * velocityY);
        final float elapsed = uptimeMillis - startTime;
        if (elapsed > 0.0f || elapsed < duration) {
            final float cos = FloatMath.cos(elapsed / duration * 1.570796f);
            final float speed = velocityY * cos * 0.5f;
            final float step = (uptimeMillis - lastTime) / 1000.0f * speed;
            // The fling continues while the frame step exceeds 3 px and its sign still matches
            // vy.
            if (Math.abs(step) > 3.0f && ((speed > 0.0f && velocityY > 0.0f) || (speed < 0.0f && velocityY < 0.0f))) {
                // A negative velocityY gives a negative step, so subtracting it raises scrollY:
                // -600 over 20 ms is a step of -12 px.
                this.scrollVertically((int)(this.picker.getScrollY() - step));
                final long now = SystemClock.uptimeMillis();
                final Message message = Message.obtain(this.handler, 20);
                final Bundle data = message.getData();
                data.putFloat("ARG_VELOCITY_X", velocityX);
                data.putFloat("ARG_VELOCITY_Y", velocityY);
                data.putLong("startTime", startTime);
                // Only lastTime advances; startTime stays fixed so the cosine keeps its course.
                data.putLong("lastTime", now);
                this.handler.sendMessageDelayed(message, 20L);
                return;
            }
        }
        this.scheduleTick();
    }
    
    @Override
    protected final void onScrollToIndex(final int index) {
        final int selectedIndex = this.picker.getSelectedIndex();
        if (index == selectedIndex) {
            this.scheduleTick();
            return;
        }
        final int scrollY = this.picker.getScrollY();
        final int itemCount = this.picker.getAdapter().getItemsCount();
        final int distance = index - selectedIndex;
        final int abs = Math.abs(distance);
        int target;
        // scroll the shorter way round the wrapping list
        if ((distance < 0 && abs < itemCount * 0.5) || (distance > 0 && abs > itemCount * 0.5)) {
            // With height 60 this branch moves the offset from 0 to -59, then targets -118, which
            // reaches the height, calls moveSelection(-1) and resets to 0. Each step therefore
            // takes two messages.
            target = (int)(scrollY - (this.picker.getElementHeight() - 1.0f));
        }
        else {
            target = (int)(scrollY + (this.picker.getElementHeight() - 1.0f));
        }
        this.scrollVertically(target);
        // Repeats every 10 ms until getSelectedIndex matches index, then onTick takes over.
        this.scheduleScrollTo(index);
    }
    
    @Override
    protected final void onTick() {
        final int scrollY = this.picker.getScrollY();
        // Eases the offset 5 px per tick toward 0 without crossing it: -13 becomes -8, then -3,
        // then 0.
        if (scrollY > 0) {
            final int reduced = scrollY - 5;
            int offset;
            if (reduced < 0) {
                offset = 0;
            }
            else {
                offset = reduced;
            }
            this.scrollVertically(offset);
        }
        else if (scrollY < 0) {
            final int raised = scrollY + 5;
            int offset;
            if (raised > 0) {
                offset = 0;
            }
            else {
                offset = raised;
            }
            this.scrollVertically(offset);
        }
        // onScrollFinished is reached only once the offset is exactly 0.
        if (Math.abs(this.picker.getScrollY()) != 0) {
            this.scheduleTick();
            return;
        }
        this.picker.onScrollFinished();
    }
}

/*
 * Moves a Picker along x one element width at a time, driven by messages that PickerScroller's
 * handler delivers back to three hooks. Every scroll in this file goes through scrollHorizontally,
 * which keeps the offset inside one width and turns a full width into a selection step. onFling
 * eases a fling's speed along a quarter cosine and re-posts itself every 20 ms. onScrollToIndex
 * steps toward a target index and re-posts itself. Both end by scheduling onTick, which draws the
 * leftover offset back to 0 and then calls onScrollFinished.
 */
package com.drabedex.ui.picker;

import android.os.Bundle;
import android.os.Message;
import android.os.SystemClock;
import android.util.FloatMath;

public final class HorizontalScroller extends PickerScroller
{
    public HorizontalScroller(final Picker picker) {
        super(picker);
    }
    
    /**
     * Keeps the offset within one element width. Reaching a full width in either direction moves
     * the selection one step and resets both the offset and the touch offset x to 0. Any excess is
     * dropped: with width 40, offset = 45 gives moveSelection(1) and scroll 0.
     */
    final boolean scrollHorizontally(final int offset) {
        final float elementWidth = this.picker.getElementWidth();
        int scroll;
        if (offset >= elementWidth) {
            this.picker.getTouchController().touchOffset.x = 0;
            this.picker.moveSelection(1);
            scroll = 0;
        }
        else if (offset <= -elementWidth) {
            this.picker.getTouchController().touchOffset.x = 0;
            this.picker.moveSelection(-1);
            scroll = 0;
        }
        else {
            scroll = offset;
        }
        // programmaticScroll is set only around this scrollTo call and cleared straight after.
        this.picker.programmaticScroll = true;
        this.picker.scrollTo(scroll, 0);
        this.picker.programmaticScroll = false;
        this.picker.invalidate();
        return true;
    }
    
    @Override
    protected final void onFling(final float velocityX, final float velocityY, final long startTime, final long lastTime) {
        final long uptimeMillis = SystemClock.uptimeMillis();
        // duration is in milliseconds because elapsed is an uptime difference: a velocityX of 2000
        // gives 1000 ms.
        final float duration = Math.abs(0.5f * velocityX);
        final float elapsed = uptimeMillis - startTime;
        if (elapsed > 0.0f || elapsed < duration) {
            // The factor falls from 1 at the start to 0 at duration. Past duration it turns
            // negative, speed takes the opposite sign to velocityX, and the sign test below ends
            // the fling. For example, velocityX 2000 at elapsed 500 gives cos(π/4) ≈ 0.707 and
            // speed ≈ 707.
            final float cos = FloatMath.cos(elapsed / duration * 1.570796f);
            final float speed = velocityX * cos * 0.5f;
            // The frame step is speed times the seconds since lastTime: 707 over 20 ms is about 14
            // px, above the 3 px floor, so the fling goes on.
            if (Math.abs((uptimeMillis - lastTime) / 1000.0f * speed) > 3.0f && ((speed > 0.0f && velocityX > 0.0f) || (speed < 0.0f && velocityX < 0.0f))) {
                // Subtracting the step means a positive velocityX lowers scrollX.
                this.scrollHorizontally((int)(this.picker.getScrollX() - speed * ((uptimeMillis - lastTime) / 1000.0f)));
                final long now = SystemClock.uptimeMillis();
                final Message message = Message.obtain(this.handler, 20);
                final Bundle data = message.getData();
                data.putFloat("ARG_VELOCITY_X", velocityX);
                data.putFloat("ARG_VELOCITY_Y", velocityY);
                data.putLong("startTime", startTime);
                // Only lastTime advances, so the next frame measures its own interval while
                // startTime keeps the cosine on course.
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
        final int scrollX = this.picker.getScrollX();
        final int itemCount = this.picker.getAdapter().getItemsCount();
        // With 10 items, selected 8 and target 1, distance = -7 and |distance| > 5, so the else
        // branch scrolls forward: 8→9→0→1.
        final int distance = index - selectedIndex;
        final int abs = Math.abs(distance);
        int target;
        // scroll the shorter way round the wrapping list
        if ((distance < 0 && abs < itemCount * 0.5) || (distance > 0 && abs > itemCount * 0.5)) {
            target = (int)(scrollX - (this.picker.getElementWidth() - 1.0f));
        }
        else {
            target = (int)(scrollX + (this.picker.getElementWidth() - 1.0f));
        }
        // Each call moves by elementWidth − 1, so one selection step takes two messages. With
        // width 40 the offset goes from 0 to 39; with getScrollX then returning 39, the next
        // target of 78 reaches the width, moves the selection and resets to 0.
        this.scrollHorizontally(target);
        this.scheduleScrollTo(index);
    }
    
    @Override
    protected final void onTick() {
        final int scrollX = this.picker.getScrollX();
        // Pulls the offset 5 px toward 0 per tick, clamped so it cannot cross 0: 12 becomes 7,
        // then 2, then 0.
        if (scrollX > 0) {
            final int reduced = scrollX - 5;
            int offset;
            if (reduced < 0) {
                offset = 0;
            }
            else {
                offset = reduced;
            }
            this.scrollHorizontally(offset);
        }
        else if (scrollX < 0) {
            final int raised = scrollX + 5;
            int offset;
            if (raised > 0) {
                offset = 0;
            }
            else {
                offset = raised;
            }
            this.scrollHorizontally(offset);
        }
        // Ticks repeat every 20 ms, and onScrollFinished runs only once the offset is exactly 0.
        if (Math.abs(this.picker.getScrollX()) != 0) {
            this.scheduleTick();
            return;
        }
        this.picker.onScrollFinished();
    }
}

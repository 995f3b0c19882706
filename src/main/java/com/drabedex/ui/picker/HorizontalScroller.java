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
     * dropped: with width 40, n = 45 gives moveSelection(1) and scroll 0.
     */
    final boolean scrollHorizontally(final int n) {
        final float elementWidth = this.picker.getElementWidth();
        int n2;
        if (n >= elementWidth) {
            this.picker.getTouchController().touchOffset.x = 0;
            this.picker.moveSelection(1);
            n2 = 0;
        }
        else if (n <= -elementWidth) {
            this.picker.getTouchController().touchOffset.x = 0;
            this.picker.moveSelection(-1);
            n2 = 0;
        }
        else {
            n2 = n;
        }
        this.picker.programmaticScroll = true;
        this.picker.scrollTo(n2, 0);
        this.picker.programmaticScroll = false;
        this.picker.invalidate();
        return true;
    }
    
    /**
     * Velocity decays along a quarter cosine over |0.5·vx| ms: speed =
     * 0.5·vx·cos(elapsed/|0.5·vx|·π/2). For vx = 1000 px/s, speed at 250 ms is about 354 px/s and
     * reaches 0 at 500 ms. With vx = 0 the division yields NaN, every test below is false, and the
     * fling ends at once.
     */
    @Override
    protected final void onFling(final float n, final float n2, final long n3, final long n4) {
        final long uptimeMillis = SystemClock.uptimeMillis();
        final float abs = Math.abs(0.5f * n);
        final float n5 = uptimeMillis - n3;
        if (n5 > 0.0f || n5 < abs) {
            final float cos = FloatMath.cos(n5 / abs * 1.570796f);
            final float n6 = n * cos * 0.5f;
            // The frame step is speed times the seconds since the last frame. The fling continues
            // only while the step exceeds 3 px and the cosine is still positive, meaning speed and
            // vx share a sign.
            if (Math.abs((uptimeMillis - n4) / 1000.0f * n6) > 3.0f && ((n6 > 0.0f && n > 0.0f) || (n6 < 0.0f && n < 0.0f))) {
                // The content moves against the fling direction, so the step is subtracted from
                // scrollX.
                this.scrollHorizontally((int)(this.picker.getScrollX() - n6 * ((uptimeMillis - n4) / 1000.0f)));
                final long uptimeMillis2 = SystemClock.uptimeMillis();
                // Re-posts itself every 20 ms with the same start time and velocity. Only lastTime
                // advances.
                final Message obtain = Message.obtain(this.handler, 20);
                final Bundle data = obtain.getData();
                data.putFloat("ARG_VELOCITY_X", n);
                data.putFloat("ARG_VELOCITY_Y", n2);
                data.putLong("startTime", n3);
                data.putLong("lastTime", uptimeMillis2);
                this.handler.sendMessageDelayed(obtain, 20L);
                return;
            }
        }
        // The leftover offset is eased back to 0 by ticks.
        this.scheduleTick();
    }
    
    @Override
    protected final void onScrollToIndex(final int n) {
        final int selectedIndex = this.picker.getSelectedIndex();
        if (n == selectedIndex) {
            this.scheduleTick();
            return;
        }
        final int scrollX = this.picker.getScrollX();
        final int b = this.picker.getAdapter().getItemsCount();
        // With 10 items, selected 8 and target 1, n2 = -7 and |n2| > 5, so the else branch scrolls
        // forward: 8→9→0→1.
        final int n2 = n - selectedIndex;
        final int abs = Math.abs(n2);
        int n3;
        // scroll the shorter way round the wrapping list
        if ((n2 < 0 && abs < b * 0.5) || (n2 > 0 && abs > b * 0.5)) {
            // Each step moves about one element from the current offset. The call reschedules
            // itself until the selected index equals the target, then hands over to ticks.
            n3 = (int)(scrollX - (this.picker.getElementWidth() - 1.0f));
        }
        else {
            n3 = (int)(scrollX + (this.picker.getElementWidth() - 1.0f));
        }
        this.scrollHorizontally(n3);
        this.scheduleScrollTo(n);
    }
    
    /**
     * Eases the offset toward 0 by 5 px per tick, clamped at 0: 12 → 7 → 2 → 0. onScrollFinished
     * runs only once the offset is exactly 0.
     */
    @Override
    protected final void onTick() {
        final int scrollX = this.picker.getScrollX();
        if (scrollX > 0) {
            final int n = scrollX - 5;
            int n2;
            if (n < 0) {
                n2 = 0;
            }
            else {
                n2 = n;
            }
            this.scrollHorizontally(n2);
        }
        else if (scrollX < 0) {
            final int n3 = scrollX + 5;
            int n4;
            if (n3 > 0) {
                n4 = 0;
            }
            else {
                n4 = n3;
            }
            this.scrollHorizontally(n4);
        }
        if (Math.abs(this.picker.getScrollX()) != 0) {
            this.scheduleTick();
            return;
        }
        this.picker.onScrollFinished();
    }
}

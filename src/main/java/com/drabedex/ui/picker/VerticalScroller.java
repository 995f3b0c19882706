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
     * Vertical counterpart of scrollHorizontally. The offset stays within one element height.
     * Reaching a full height moves the selection one step and resets the offset and touch offset y
     * to 0, dropping any excess.
     */
    final synchronized boolean scrollVertically(final int n) {
        final float elementHeight = this.picker.getElementHeight();
        int n2;
        if (n >= elementHeight) {
            this.picker.getTouchController().touchOffset.y = 0;
            this.picker.moveSelection(1);
            n2 = 0;
        }
        else if (n <= -elementHeight) {
            this.picker.getTouchController().touchOffset.y = 0;
            this.picker.moveSelection(-1);
            n2 = 0;
        }
        else {
            n2 = n;
        }
        // programmaticScroll is true only for the duration of scrollTo.
        this.picker.programmaticScroll = true;
        this.picker.scrollTo(0, n2);
        this.picker.programmaticScroll = false;
        this.picker.invalidate();
        return true;
    }
    
    /**
     * Same quarter-cosine decay as the horizontal fling, but driven by vy. For vy = 1000 px/s,
     * speed is about 354 px/s at 250 ms and reaches 0 at 500 ms. With vy = 0 the result is NaN and
     * the fling ends.
     */
    @Override
    protected final void onFling(final float n, final float n2, final long n3, final long n4) {
        final long uptimeMillis = SystemClock.uptimeMillis();
        final float abs = Math.abs(0.5f * n2);
        final float n5 = uptimeMillis - n3;
        if (n5 > 0.0f || n5 < abs) {
            final float cos = FloatMath.cos(n5 / abs * 1.570796f);
            final float n6 = n2 * cos * 0.5f;
            final float n7 = (uptimeMillis - n4) / 1000.0f * n6;
            // The fling continues while the frame step n7 exceeds 3 px and its sign still matches
            // vy.
            if (Math.abs(n7) > 3.0f && ((n6 > 0.0f && n2 > 0.0f) || (n6 < 0.0f && n2 < 0.0f))) {
                this.scrollVertically((int)(this.picker.getScrollY() - n7));
                final long uptimeMillis2 = SystemClock.uptimeMillis();
                // Both velocities are carried forward unchanged so the next frame measures from
                // the same start time.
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
        // When the fling ends, ticks settle the remaining offset.
        this.scheduleTick();
    }
    
    @Override
    protected final void onScrollToIndex(final int n) {
        final int selectedIndex = this.picker.getSelectedIndex();
        if (n == selectedIndex) {
            this.scheduleTick();
            return;
        }
        final int scrollY = this.picker.getScrollY();
        final int b = this.picker.getAdapter().getItemsCount();
        // With 10 items, selected 8 and target 1, the step goes forward through 9 and 0 rather
        // than back through seven items.
        final int n2 = n - selectedIndex;
        final int abs = Math.abs(n2);
        int n3;
        // scroll the shorter way round the wrapping list
        if ((n2 < 0 && abs < b * 0.5) || (n2 > 0 && abs > b * 0.5)) {
            n3 = (int)(scrollY - (this.picker.getElementHeight() - 1.0f));
        }
        else {
            n3 = (int)(scrollY + (this.picker.getElementHeight() - 1.0f));
        }
        this.scrollVertically(n3);
        // Repeats every 10 ms until the selected index reaches the target.
        this.scheduleScrollTo(n);
    }
    
    /**
     * Moves the offset 5 px toward 0 per tick without overshooting, then reports the finish once
     * it is exactly 0.
     */
    @Override
    protected final void onTick() {
        final int scrollY = this.picker.getScrollY();
        if (scrollY > 0) {
            final int n = scrollY - 5;
            int n2;
            if (n < 0) {
                n2 = 0;
            }
            else {
                n2 = n;
            }
            this.scrollVertically(n2);
        }
        else if (scrollY < 0) {
            final int n3 = scrollY + 5;
            int n4;
            if (n3 > 0) {
                n4 = 0;
            }
            else {
                n4 = n3;
            }
            this.scrollVertically(n4);
        }
        if (Math.abs(this.picker.getScrollY()) != 0) {
            this.scheduleTick();
            return;
        }
        this.picker.onScrollFinished();
    }
}

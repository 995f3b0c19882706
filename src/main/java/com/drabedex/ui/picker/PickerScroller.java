/*
 * Base for scrollers that animate a Picker through delayed messages on one Handler, which turns
 * code 30 into onScrollToIndex, 10 into onTick and 20 into onFling. Each subclass hook keeps its
 * animation going by posting the next message itself.
 */
package com.drabedex.ui.picker;

import android.os.Handler;
import android.os.Message;

public abstract class PickerScroller
{
    protected Picker picker;
    protected Handler handler;
    
    public PickerScroller(final Picker picker) {
        // Handler's no-argument constructor binds to the calling thread's Looper, so the scroller
        // must be built on a thread that has one, and every hook then runs there.
        this.handler = new ScrollMessageHandler(this);
        this.picker = picker;
    }
    
    protected abstract void onFling(final float velocityX, final float velocityY, final long startTime, final long lastTime);
    
    protected abstract void onScrollToIndex(final int index);
    
    protected abstract void onTick();
    
    public final void scheduleScrollTo(final int index) {
        // Dropping any pending code 30 first keeps only the newest target queued.
        this.handler.removeMessages(30);
        final Message message = Message.obtain();
        message.what = 30;
        message.arg1 = index;
        this.handler.sendMessageDelayed(message, 10L);
    }
    
    public final void scheduleTick() {
        // At most one tick stays queued, and each call restarts the 20 ms delay.
        this.handler.removeMessages(10);
        this.handler.sendEmptyMessageDelayed(10, 20L);
    }
    
    /**
     * Both cancel methods remove only ticks and fling frames, so a queued scroll-to-index message
     * still runs.
     */
    final void cancelAll() {
        this.handler.removeMessages(10);
        this.handler.removeMessages(20);
    }
    
    final void cancelFling() {
        this.handler.removeMessages(20);
        this.handler.removeMessages(10);
    }
    
    public final Handler getHandler() {
        return this.handler;
    }
    
    public final Picker getPicker() {
        return this.picker;
    }
}

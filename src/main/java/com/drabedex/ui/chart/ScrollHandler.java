/*
 * Runs fling steps: for code 20 it reads both velocities and both timestamps under the keys fling
 * writes and calls the scroller's onScroll, ignoring other codes. The handler belongs to the
 * thread that created it.
 */
package com.drabedex.ui.chart;

import android.os.Handler;
import android.os.Message;

final class ScrollHandler extends Handler {
    final ChartScroller scroller;

    ScrollHandler(ChartScroller scroller) {
        super();
        this.scroller = scroller;
    }

    @Override
    final public void handleMessage(Message message) {
        if (message.what == 20) {
            float velocityX = message.getData().getFloat("ARG_VELOCITY_X");
            float velocityY = message.getData().getFloat("ARG_VELOCITY_Y");
            long startTime = message.getData().getLong("startTime");
            long lastTime = message.getData().getLong("lastTime");
            scroller.onScroll(velocityX, velocityY, startTime, lastTime);
        }
    }
}

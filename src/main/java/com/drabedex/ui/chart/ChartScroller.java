/*
 * Drives fling animation through delayed Handler messages with code 20: fling clamps the
 * velocities and posts the first step, ScrollHandler unpacks it into onScroll, and a subclass
 * keeps the fling going by posting the next step itself.
 */
package com.drabedex.ui.chart;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

public abstract class ChartScroller {

    protected ChartView chartView;

    public final ChartView getChartView() {
        return chartView;
    }

    protected Handler handler = new ScrollHandler(this);


    public ChartScroller(ChartView chartView) {
        this.chartView = chartView;
    }

    public final void fling(float velocityX, float velocityY) {
        Message message = Message.obtain();
        message.what = 20;
        Bundle data = message.getData();
        // Each component is clamped to ±3000, e.g. 5000 becomes 3000 and -4200 becomes -3000.
        velocityY = velocityY > 0 ? Math.min(velocityY, 3000) : Math.max(velocityY, -3000);
        velocityX = velocityX > 0 ? Math.min(velocityX, 3000) : Math.max(velocityX, -3000);
        data.putFloat("ARG_VELOCITY_Y", velocityY);
        data.putFloat("ARG_VELOCITY_X", velocityX);
        data.putLong("startTime", SystemClock.uptimeMillis());
        data.putLong("lastTime", SystemClock.uptimeMillis());
        handler.sendMessageDelayed(message, 20);
    }

    protected abstract void onScroll(float velocityX, float velocityY, long startTime, long lastTime);

    public final void stopFling() {
        // Removes the pending step; since each step posts the next one, this ends the chain.
        handler.removeMessages(20);
    }
}

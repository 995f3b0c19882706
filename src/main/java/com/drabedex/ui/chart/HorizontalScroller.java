/*
 * Animates a horizontal fling step by step: each call computes a decaying speed, turns the time
 * since the last step into a distance, scrolls through the view controller and reposts itself
 * while the fling continues.
 */
package com.drabedex.ui.chart;

import android.os.Bundle;
import android.os.Message;
import android.os.SystemClock;
import android.util.FloatMath;

import com.drabedex.ui.chart.debug.DebugLog;

public final class HorizontalScroller extends ChartScroller {


    public HorizontalScroller(ChartView chartView) {
        super(chartView);
    }

    @Override
    protected final void onScroll(float velocityX, float velocityY, long startTime, long lastTime) {
        long uptimeMillis = SystemClock.uptimeMillis();
        // Duration in ms is |velocityX|/2, e.g. 3000 gives 1500 ms.
        float duration = Math.abs(velocityX * 0.5f);
        float time = uptimeMillis - startTime;
        if (time > 0 && time < duration) {
            // Speed falls along a quarter cosine from velocityX/2 to zero; at the start with 3000,
            // a 20 ms step moves 0.02 × 1500 = 30 px.
            float velocity = FloatMath.cos((time / duration) * 1.570796f) * velocityX * 0.5f;
            float distance = ((uptimeMillis - lastTime) / 1000.0f) * velocity;
            // Steps of 3 px or less end the fling, as does scroll returning false.
            if (Math.abs(distance) > 3f) {
                if (((velocity > 0.0f) && (velocityX > 0)) || ((velocity < 0.0f) && (velocityX < 0.0f))) {
                    DebugLog.putFloat("distance", distance);
                    if (getChartView().getViewController().scroll(distance)) {
                        long currentTime = SystemClock.uptimeMillis();
                        Message message = this.handler.obtainMessage(20);
                        Bundle data = message.getData();
                        data.putFloat("ARG_VELOCITY_X", velocityX);
                        data.putFloat("ARG_VELOCITY_Y", velocityY);
                        data.putLong("startTime", startTime);
                        data.putLong("lastTime", currentTime);
                        this.handler.sendMessageDelayed(message, 20);
                    }
                }
            }
        }
    }
}

/*
 * Routes each message to the owning PickerScroller by its what code: 30 passes arg1 to
 * onScrollToIndex, 10 calls onTick, and 20 unpacks the four Bundle values onFling needs. Other
 * codes are ignored. The Bundle keys must match the ones the fling hooks write.
 */
package com.drabedex.ui.picker;

import android.os.Handler;
import android.os.Message;

final class ScrollMessageHandler extends Handler
{
    final PickerScroller owner;
    
    ScrollMessageHandler(final PickerScroller owner) {
        this.owner = owner;
    }
    
    @Override
    public final void handleMessage(final Message message) {
        if (message.what == 30) {
            this.owner.onScrollToIndex(message.arg1);
        }
        else if (message.what == 10) {
            this.owner.onTick();
        }
        else if (message.what == 20) {
            this.owner.onFling(message.getData().getFloat("ARG_VELOCITY_X"), message.getData().getFloat("ARG_VELOCITY_Y"), message.getData().getLong("startTime"), message.getData().getLong("lastTime"));
        }
    }
}

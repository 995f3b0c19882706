/*
 * Any message, whatever its content, clears the popup's content and invalidates the chart view, so
 * the next frame omits the popup. It runs on the looper of the thread that created the handler.
 */
package com.drabedex.ui.chart.render;

import android.os.Handler;
import android.os.Message;

/** Hides the popup when a message arrives */
final class ToastHandler extends Handler
{
    final ToastPopup popup;
    
    ToastHandler(ToastPopup popup)
    {
        this.popup = popup;
    }
    
    @Override
    public final void handleMessage(Message msg)
    {
        popup.content = null;
        popup.chartView.invalidate();
    }
}

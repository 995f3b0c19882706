/*
 * Paints a popup: the popup's nine-patch background first, then each text line in its matching
 * colour. texts and colors are parallel lists, so colors needs an entry for every text.
 */
package com.drabedex.ui.chart.render;

import android.graphics.Canvas;
import android.graphics.Rect;

import java.util.ArrayList;

/** Toast popup contents */
public final class ToastContent
{
    public float lineSpacing; //space between lines
    public ArrayList<String> texts;
    public Rect background;
    public ArrayList<Integer> colors;
    public final ToastPopup popup;

    public ToastContent(ToastPopup popup)
    {
        this.popup = popup;

        lineSpacing = 8;
        texts = new ArrayList<String>();
        colors = new ArrayList<Integer>();
    }

    public final void draw(Canvas canvas)
    {
        popup.background.draw(canvas);
        for (int i=0; i<texts.size(); i++)
        {
            popup.paint.setColor(colors.get(i));
            canvas.drawText(texts.get(i),
                    popup.padding.left + lineSpacing,
                    popup.padding.top +  popup.paint.getTextSize()*(i+1) + lineSpacing*i,
                    popup.paint);
        }
    }
}

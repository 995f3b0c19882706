/*
 * Builds a 4×3 grid of buttons and turns their clicks into values for the NumberPickers found
 * under its own parent. Every click collects the visible pickers again, so the list follows
 * pickers shown or hidden since the last key. target indexes that list, and typed holds up to four
 * digits until the next key moves on. After each digit or back key, typed is parsed again and
 * passed to the target picker's setSelectedValue.
 */
package com.drabedex.ui.picker.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.drabedex.ui.picker.number.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * A digit keypad for the number pickers beside it: digits type a value into the current picker,
 * the back key drops the last digit and the next key moves on to the following picker.
 */
public class KeyboardView extends LinearLayout implements View.OnClickListener
{
    /**
     * Index 9 is the back key and 11 the next key, and onClick matches labels against these
     * entries, so the order must follow the row * 3 + column layout.
     */
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "\u2190", "0", "\u2192"};
    private int target;
    private String typed = "";

    public KeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        for (int row = 0; row < 4; row++) {
            LinearLayout keys = new LinearLayout(context);
            for (int column = 0; column < 3; column++) {
                Button key = new Button(context);
                key.setText(KEYS[row * 3 + column]);
                key.setOnClickListener(this);
                keys.addView(key, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            addView(keys);
        }
    }

    /**
     * Pickers anywhere under the parent, in depth-first child order, which fixes the order the
     * next key walks through; the list is empty when the parent is not a ViewGroup.
     */
    private List<NumberPicker> pickers() {
        List<NumberPicker> pickers = new ArrayList<NumberPicker>();
        if (getParent() instanceof ViewGroup)
            collect((ViewGroup) getParent(), pickers);
        return pickers;
    }

    private static void collect(ViewGroup group, List<NumberPicker> pickers) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // Only the picker's own visibility is checked; the keypad is itself a ViewGroup under
            // the same parent and is searched too, but it holds only buttons.
            if (child instanceof NumberPicker && child.getVisibility() == VISIBLE)
                pickers.add((NumberPicker) child);
            else if (child instanceof ViewGroup)
                collect((ViewGroup) child, pickers);
        }
    }

    @Override
    public void onClick(View key) {
        List<NumberPicker> pickers = pickers();
        // With no pickers every key is ignored, the next key included, and target keeps its value.
        if (pickers.isEmpty())
            return;
        String text = ((Button) key).getText().toString();
        if (text.equals(KEYS[11])) {
            // Wraps around: with three pickers, target 2 becomes 0; typed is cleared so the next
            // picker starts from a fresh number.
            target = (target + 1) % pickers.size();
            typed = "";
            return;
        }
        // Back on an empty buffer leaves it empty; the four-digit cap keeps the largest value at
        // 9999, well inside int, and leading zeros parse away, so "07" sets 7.
        if (text.equals(KEYS[9]))
            typed = typed.length() > 0 ? typed.substring(0, typed.length() - 1) : "";
        else if (typed.length() < 4)
            typed += text;
        // Once back has emptied typed, the picker keeps its last value; Math.min covers a list
        // that shrank, so target 2 with two pickers left sets the picker at index 1.
        if (typed.length() > 0)
            pickers.get(Math.min(target, pickers.size() - 1)).setSelectedValue(Integer.parseInt(typed));
    }
}

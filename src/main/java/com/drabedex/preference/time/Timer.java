/*
 * Compound view for entering a duration as hours, minutes and seconds using three NumberPickers
 * inflated from a layout. Hours run 0–23 and minutes and seconds 0–59 until setMaxMinutes or
 * setMaxSeconds change them, and a minute maximum of zero hides the minute column. Setters update
 * both the int fields and the pickers, while the getters read the pickers. setSeconds clamps to
 * the current seconds maximum and checks which columns are hidden, so it should be called after
 * those limits are set.
 */
package com.drabedex.preference.time;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabedex.preference.LayoutIds;
import com.drabedex.preference.ViewIds;
import com.drabedex.theme.Theme;
import com.drabedex.ui.picker.PickerStyle;
import com.drabedex.ui.picker.keyboard.KeyboardView;
import com.drabedex.ui.picker.number.NumberPicker;

public class Timer extends LinearLayout
{
    int hour;
    int minutes;
    int seconds;

    private KeyboardView keyboard;
    private NumberPicker hourPicker;
    private NumberPicker minutePicker;
    private NumberPicker secondPicker;

    public Timer(Context context, AttributeSet attrs)
    {
        // The attributes are ignored, and the default duration is 5 minutes.
        this(context, 0, 5, 0);
    }

    public Timer(Context context, int hour, int minutes, int seconds)
    {
        super(context, null);
        this.hour = hour;
        this.minutes = minutes;
        this.seconds = seconds;
        LayoutInflater inflater= (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot set to true, inflate returns this Timer, which is why the later
        // findViewById calls on this find the same views.
        final LinearLayout view= (LinearLayout) inflater.inflate(LayoutIds.preference_control_timer, this,true);

        hourPicker = (NumberPicker) view.findViewById(ViewIds.timer_npHour);
        minutePicker = (NumberPicker) view.findViewById(ViewIds.timer_npMinutes);
        secondPicker = (NumberPicker) view.findViewById(ViewIds.timer_npSeconds);
        keyboard= (KeyboardView)view.findViewById(ViewIds.timer_keyboard);

        hourPicker.setMin(0);
        hourPicker.setMax(23);
        hourPicker.setSelectedValue(hour);

        minutePicker.setMin(0);
        minutePicker.setMax(59);
        minutePicker.setSelectedValue(minutes);

        secondPicker.setMin(0);
        secondPicker.setMax(59);
        secondPicker.setSelectedValue(seconds);
    }

    public void setHour(int hour)
    {
        this.hour = hour;
        hourPicker.setSelectedValue(hour);
    }

    public void setMinutes(int minutes) {
        this.minutes = minutes;
        minutePicker.setSelectedValue(minutes);
    }

    public int getMinutes()
    {
        // Unboxing the picker's value throws if it is not an Integer.
        return (Integer)minutePicker.getValue();
    }

    public void setSeconds(int seconds)
    {
		// With only seconds shown, zero is not allowed
		if(hourPicker.getVisibility()==GONE && minutePicker.getVisibility()==GONE)
		{
			secondPicker.setMin(1);
		}
        // Only values above the maximum are clamped. Example: after setMaxSeconds(30),
        // setSeconds(45) selects 30. Values below the minimum pass through unchanged.
        if(seconds>secondPicker.getAdapter().maxValue) {
            seconds = secondPicker.getAdapter().maxValue;
        }

        this.seconds = seconds;
        secondPicker.setSelectedValue(seconds);
    }


    /**
     * Every label id must exist in the inflated layout, or setText is called on null.
     */
    public void setTexts(TimeLabels labels) {
        TextView textView;
        textView = (TextView)findViewById(ViewIds.timer_txtHours);
        textView.setText(labels.getHoursText());
        textView = (TextView)findViewById(ViewIds.timer_txtMinutes);
        textView.setText(labels.getMinutesText());
        textView = (TextView)findViewById(ViewIds.timer_txtSeconds);
        textView.setText(labels.getSecondsText());

        textView = (TextView)findViewById(ViewIds.timer_txtMaxAllowedValue);
        textView.setText(labels.getMaxAllowedText());

        textView = (TextView)findViewById(ViewIds.timer_txtMinAllowedValue);
        textView.setText(labels.getMinAllowedText());
    }

    public int getSeconds() {
        return (Integer)secondPicker.getValue();
    }

    public void setStyle(Theme theme)
    {
        // Unlike TimePicker.setStyle, theme must not be null here.
        if(theme.getPickerTheme()!=null)
        {
            PickerStyle hourStyle = hourPicker.getStyle();
            hourStyle.apply();
            PickerStyle minuteStyle = minutePicker.getStyle();
            minuteStyle.apply();
            PickerStyle secondStyle = secondPicker.getStyle();
            secondStyle.apply();
        }
    }

    public void setMaxMinutes(int minutesSet)
    {
        // Zero hides both the minute column and its picker; a nonzero value only sets the maximum
        // and does not show a hidden column again.
        if(minutesSet==0)
        {
            findViewById(ViewIds.timer_layMinutes).setVisibility(GONE);
            minutePicker.setVisibility(GONE);
        }
        else
        {
            minutePicker.setMax(minutesSet);
        }
    }

    public void setMaxSeconds(int maxSeconds) {
        // setSeconds later clamps to the adapter's maxValue, so this should come before it.
        secondPicker.setMax(maxSeconds);
    }
}

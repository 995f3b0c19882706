/*
 * Compound view for choosing a time of day, with hour and minute NumberPickers inflated from a
 * layout plus AM/PM and set-now buttons. In 24-hour mode the hour range is 0–23 and the AM/PM
 * button and its divider are hidden. In 12-hour mode the range is 1–12 and isPm records the half
 * of the day. The constructor, setHour and set24TimeMode convert between the two forms through
 * AmPmTime. The button label is refreshed through updateAmPmText after isPm changes.
 */
package com.drabedex.preference.time;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.drabedex.preference.DrawableIds;
import com.drabedex.preference.LayoutIds;
import com.drabedex.preference.ViewIds;
import com.drabedex.theme.Theme;
import com.drabedex.theme.holo.dark.HoloDarkColors;
import com.drabedex.ui.picker.PickerStyle;
import com.drabedex.ui.picker.keyboard.KeyboardView;
import com.drabedex.ui.picker.number.NumberPicker;
import com.drabedex.utils.date.AmPmTime;

import java.util.Calendar;

public class TimePicker extends LinearLayout
{
	public KeyboardView keyboard;
    public NumberPicker hourPicker;
    NumberPicker minutePicker;
	Button amPmButton;
	private Button setNowButton;
	private OnClickListener setNowListener = new SetNowClickListener(this);
	View.OnClickListener amPmListener;
    public boolean is24Hour;
    String amText;
    String pmText;
    public boolean isPm;
    private View dividerSetNow;
    private View dividerHorizontal;

	private OnClickListener amPmClickListener = new AmPmClickListener(this);

    /**
     * Values last given to the constructor or setter; they are not read back from the pickers
     * here.
     */
    int hour;
    int minutes;

    public TimePicker(Context context, AttributeSet attrs)
    {
        // The attributes are ignored, and the picker starts at the current time in the system's
        // 12/24-hour format.
        this(context, Calendar.getInstance().get(Calendar.HOUR_OF_DAY), Calendar.getInstance().get(Calendar.MINUTE), android.text.format.DateFormat.is24HourFormat(context));
    }

	public TimePicker(Context context, int hour, int minutes, boolean is24HourMode)
	{
        super(context, null);

        this.hour = hour;
        this.minutes = minutes;
		LayoutInflater inflater= (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With attachToRoot set to true, inflate returns the root, so view is this picker itself.
		final ViewGroup view= (ViewGroup)inflater.inflate(LayoutIds.preference_control_timepicker, this,true);
		is24Hour= is24HourMode;
		amText = AmPmTime.getAmText();
		pmText = AmPmTime.getPmText();
		keyboard= (KeyboardView)view.findViewById(ViewIds.timepicker_keyboard);
		hourPicker = (NumberPicker)view.findViewById(ViewIds.timepicker_npHour);
		minutePicker = (NumberPicker)view.findViewById(ViewIds.timepicker_npMinutes);

        amPmButton = (Button)view.findViewById(ViewIds.timepicker_btnAmPm);
		setNowButton = (Button)view.findViewById(ViewIds.timepicker_btnSetNow);
		setNowButton.setOnClickListener(setNowListener);
        dividerSetNow = view.findViewById(ViewIds.timepicker_dividerSetNow);
        dividerHorizontal = view.findViewById(ViewIds.timepicker_dividerHorizontal);

        // Range and selection must be set in this order so that the selected hour lies inside the
        // mode's range.
        if(is24Hour)
        {
            hourPicker.setMin(0);
            hourPicker.setMax(23);
            hourPicker.setSelectedValue(hour);
            amPmButton.setVisibility(View.GONE);
            dividerSetNow.setVisibility(GONE);
        }
		else
		{
            // The picker shows the 12-hour form of the hour, while the half of the day goes to
            // isPm and the button text.
            AmPmTime timeInfo = AmPmTime.fromHour(hour);
            isPm = timeInfo.isPm;
            hourPicker.setMin(1);
            hourPicker.setMax(12);

            hourPicker.setSelectedValue(timeInfo.hour);
            updateAmPmText();
		}
        // Minutes use the same 0–59 range in both modes.
        minutePicker.setMin(0);
        minutePicker.setMax(59);
        minutePicker.setSelectedValue(minutes);
		// The listener is attached in both modes, including when the button is hidden.
		amPmButton.setOnClickListener(amPmClickListener);
	}

	public void setOnAmPmChangedListener(View.OnClickListener onAmPmChangedListener)
	{
		amPmListener= onAmPmChangedListener;
	}

    /**
     * The button shows the PM text while isPm is set and the AM text otherwise.
     */
    void updateAmPmText()
    {
        if(isPm) {
            amPmButton.setText(pmText);
        } else {
            amPmButton.setText(amText);
        }
    }

	/**
	 * Each branch acts only when the mode actually changes; is24Hour is assigned last because both
	 * branches test the old mode.
	 */
	public void set24TimeMode(boolean usesMilitaryTime)
	{
        if(usesMilitaryTime)
        {
            if(!is24Hour)
            {
                amPmButton.setVisibility(View.GONE);
                dividerSetNow.setVisibility(GONE);

                hourPicker.setMin(0);
                hourPicker.setMax(23);
                // The hour field and isPm are passed to AmPmTime.toHourOfDay to pick the 0–23
                // value.
                hourPicker.setSelectedValue(AmPmTime.toHourOfDay(hour, isPm));
            }
        }
		else
        {
            if(is24Hour)
            {
                amPmButton.setVisibility(View.VISIBLE);
                dividerSetNow.setVisibility(VISIBLE);
                // The conversion starts from the hour field, not from the picker's current
                // selection.
                AmPmTime timeInfo = AmPmTime.fromHour(hour);

                hourPicker.setMin(1);
                hourPicker.setMax(12);

                hourPicker.setSelectedValue(timeInfo.hour);
                isPm = timeInfo.isPm;
                updateAmPmText();
            }
        }
		is24Hour= usesMilitaryTime;
	}

    /**
     * Takes an hour of day; in 12-hour mode the picker and button then show it split into hour and
     * AM/PM.
     */
    public void setHour(int hour) {
        this.hour = hour;

        if(is24Hour) {
            hourPicker.setSelectedValue(hour);
        } else {
            AmPmTime timeInfo = AmPmTime.fromHour(hour);
            hourPicker.setSelectedValue(timeInfo.hour);
            isPm = timeInfo.isPm;
            updateAmPmText();
        }
    }

    public void setMinutes(int minutes) {
        this.minutes = minutes;
        minutePicker.setSelectedValue(minutes);
    }

    /**
     * Reads the picker's selected index, not its value.
     */
    public int getMinutes() {
        return minutePicker.getSelectedIndex();
    }

	/**
	 * A null theme, or a theme without a picker theme, leaves the styling unchanged. Otherwise the
	 * holo-dark backgrounds and text colours are applied whatever the theme is.
	 */
	public void setStyle(Theme theme)
	{
		if(theme!=null)
		{
			if(theme.getPickerTheme()!=null)
			{
                PickerStyle hourStyle = hourPicker.getStyle();
                hourStyle.apply();
                PickerStyle minuteStyle = minutePicker.getStyle();
                minuteStyle.apply();

                amPmButton.setBackgroundResource(DrawableIds.item_background_holo_dark);
				setNowButton.setBackgroundResource(DrawableIds.item_background_holo_dark);
                dividerSetNow.setBackgroundResource(DrawableIds.list_divider_holo_dark);
                dividerHorizontal.setBackgroundResource(DrawableIds.list_divider_holo_dark);

				Resources res = getResources();
				amPmButton.setTextColor(res.getColor(HoloDarkColors.android_dim_foreground_holo_dark));
				setNowButton.setTextColor(res.getColor(HoloDarkColors.android_dim_foreground_holo_dark));
			}
		}
	}
}

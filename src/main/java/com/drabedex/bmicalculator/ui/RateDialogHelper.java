/*
 * Counts app launches in private preferences and shows a three-button rate dialog once enough
 * launches and time have passed. It then sets a slide transition and a loading text on the current
 * screen. The key "abcdef" holds the launch count, "abcdefg" holds the first-launch time, and
 * "abcde" is a boolean that skips the whole check when true. Each dialog button gets the same
 * editor, so its listener can write its own choice.
 */
package com.drabedex.bmicalculator.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.support.v7.app.ActionBarActivity;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;

import com.drabedex.bmicalculator.R;
import com.drabedex.bmicalculator.resources.StringResources;
import com.drabedex.utils.rate.AppRater;
import com.drabedex.utils.rate.NoThanksClickListener;
import com.drabedex.utils.rate.RateClickListener;
import com.drabedex.utils.rate.RateStrings;
import com.drabedex.utils.rate.RemindLaterClickListener;

import java.util.Calendar;

public final class RateDialogHelper{
	public static void showRateDialogAndLoading(ActionBarActivity activity){
		AppRater rate = new AppRater();
		String app_name = StringResources.getString(R.string.app_name, activity);
		String packagename = activity.getPackageName();

		SharedPreferences prefs = activity.getSharedPreferences("abcd", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();

		// Increments the stored count. For example, 9 becomes 10, which meets the launch
		// threshold.
		long launch_count = prefs.getLong("abcdef", 0);
		launch_count ++;
		editor.putLong("abcdef", launch_count);

		if(!prefs.getBoolean("abcde", false)){
			long first_launch = prefs.getLong("abcdefg", 0);
			// A stored 0 means no first launch has been recorded yet, so the current time is
			// saved.
			if(first_launch == 0){
				first_launch = Calendar.getInstance().getTimeInMillis();
				editor.putLong("abcdefg", first_launch);
			}

			// Ask for a rating after at least 10 launches and one week since the first launch
			if(launch_count >= 10 && Calendar.getInstance().getTimeInMillis() >= first_launch + milisegundos_en_una_semana){
				AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
				alertDialog.setTitle(activity.getString(RateStrings.Rate) + " " + app_name);
				alertDialog.setMessage(activity.getString(RateStrings.RateInfo));
				alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(RateStrings.Rate),
						new RateClickListener(rate, editor, activity, packagename));
				alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, activity.getString(RateStrings.RateRemindMeLater),
						new RemindLaterClickListener(rate, editor));
				alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, activity.getString(RateStrings.RateNoThanks),
						new NoThanksClickListener(rate, editor));

				alertDialog.show();
			}
			// Commits synchronously, after the dialog has been shown.
			editor.commit();
		}

		activity.overridePendingTransition(
				android.R.anim.slide_in_left, android.R.anim.slide_out_right);
		// The info view may be absent from the layout, so the loading text is set only when the
		// view is found.
		View view = activity.findViewById(R.id.activityChanger_txtInfo);
		if(view != null){
			((TextView) view).setText(
					StringResources.getString(R.string.activityChanger_Loading, activity));
		}
	}

	/**
	 * One week in milliseconds, 604,800,000.
	 */
	static final long milisegundos_en_una_semana = DateUtils.WEEK_IN_MILLIS;
}

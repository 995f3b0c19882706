/*
 * Applies the app's custom open or close animations to an activity; overridePendingTransition must
 * be called right after startActivity or finish.
 */
package com.drabedex.bmicalculator.ui;

import android.app.Activity;

import com.drabedex.bmicalculator.R;

public final class ActivityTransitions {
    public static void applyCloseTransition(Activity activity) {
        activity.overridePendingTransition(R.anim.activity_close_enter, R.anim.activity_close_exit);
    }

    public static void applyOpenTransition(Activity activity) {
        activity.overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }
}

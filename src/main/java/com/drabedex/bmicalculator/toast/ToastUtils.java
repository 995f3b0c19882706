/*
 * Shows a long toast whose text is looked up from a string resource id through StringResources in
 * the given context.
 */
package com.drabedex.bmicalculator.toast;

import android.content.Context;
import android.widget.Toast;

import com.drabedex.bmicalculator.resources.StringResources;

public final class ToastUtils
{
	public static void showMessage(int strResId, Context ctx) {
		Toast.makeText(ctx, StringResources.getString(strResId, ctx), Toast.LENGTH_LONG).show();
	}
}

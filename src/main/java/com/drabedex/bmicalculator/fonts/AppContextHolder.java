/*
 * Keeps the application context of the Context it is built from, and offers a public static slot
 * for one shared instance.
 */
package com.drabedex.bmicalculator.fonts;

import android.content.Context;

import com.drabedex.design.config.ThemeMarker;

public final class AppContextHolder implements ThemeMarker
{
	private Context context;

	public AppContextHolder(Context ctx) {
		context = ctx.getApplicationContext();
	}

	public static AppContextHolder instance;
}

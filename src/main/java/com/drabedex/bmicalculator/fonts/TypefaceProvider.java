/*
 * Hands out text typefaces through static methods that create each face on first request and cache
 * it in a private static field, so every caller of a given method shares one Typeface object. The
 * Context arguments are not read by these methods. The two TypefaceSource methods both return the
 * platform's default bold face, not the cached faces.
 */
package com.drabedex.bmicalculator.fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import com.drabedex.design.config.TypefaceSource;

public final class TypefaceProvider implements TypefaceSource
{
	private Context context;

	public TypefaceProvider(Context ctx) {
		context = ctx.getApplicationContext();
	}

	public static TypefaceProvider instance;

	private static Typeface regular;
	private static Typeface highlight;

	/**
	 * The face of body text: fields, labels, units, buttons and rows.
	 */
	public static Typeface regular(Context context) {
		// Created on the first call only; later calls return the cached face whatever Context is
		// passed.
		if (regular == null)
			regular = Typeface.create("sans-serif", Typeface.NORMAL);
		return regular;
	}

	/**
	 * The face of results, warnings and the user's name.
	 */
	public static Typeface highlight(Context context) {
		if (highlight == null)
			highlight = Typeface.create("sans-serif-light", Typeface.NORMAL);
		return highlight;
	}

	public static Typeface bold(Context context) {
		return Typeface.DEFAULT_BOLD;
	}

	/**
	 * A null view is skipped, so callers can pass a view that may not be present.
	 */
	public static void apply(TextView view, Typeface typeface) {
		if (view != null)
			view.setTypeface(typeface);
	}

	@Override
	public final Typeface getPrimaryTypeface() {
		return bold(context);
	}

	@Override
	public final Typeface getSecondaryTypeface() {
		return bold(context);
	}
}

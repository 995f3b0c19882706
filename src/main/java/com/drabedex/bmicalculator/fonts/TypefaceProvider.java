package com.drabedex.bmicalculator.fonts;

import android.content.Context;
import android.graphics.Typeface;

import com.drabedex.design.config.TypefaceSource;
import com.drabedex.utils.view.text.typeface.BoldTypeface;

public final class TypefaceProvider implements TypefaceSource
{
	private Context context;

	public TypefaceProvider(Context ctx) {
		// Holds the application context so no activity is retained.
		context = ctx.getApplicationContext();
	}

	public static TypefaceProvider instance;

	@Override
	public final Typeface getPrimaryTypeface() {
		return BoldTypeface.get(context);
	}

	/**
	 * Returns the same bold face as the primary typeface.
	 */
	@Override
	public final Typeface getSecondaryTypeface() {
		return BoldTypeface.get(context);
	}
}

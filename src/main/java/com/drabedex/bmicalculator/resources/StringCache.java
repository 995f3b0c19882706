/*
 * Shared id-to-text cache, filled lazily and cleared by StringResources.
 */
package com.drabedex.bmicalculator.resources;

import android.util.SparseArray;

public final class StringCache
{
	static SparseArray strings;
}

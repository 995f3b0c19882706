// Stand-in for an internal class of the AdMob SDK: an argument check that lets every value pass.
package com.google.ads.util;

public final class a
{
	public static void a(String value)
	{
	}
}

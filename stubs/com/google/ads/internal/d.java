// Stand-in for an internal class of the AdMob SDK: the controller of an ad; it does nothing.
package com.google.ads.internal;

public class d
{
	public void p()
	{
	}
}

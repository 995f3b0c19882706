// Stand-in for an internal class of the AdMob SDK: the bridge that sends a message back to an ad's
// web view, as a JavaScript call of the receiving function with the message's name and JSON.
package com.google.ads.internal;

import android.webkit.WebView;

public class a
{
	/** Hands out the one bridge. */
	public static final Bridges a = new Bridges();

	public static final class Bridges
	{
		private final com.google.ads.internal.a bridge = new com.google.ads.internal.a();

		public Object a()
		{
			return bridge;
		}
	}

	public void a(WebView view, String name, String json)
	{
		view.loadUrl("javascript:AFMA_ReceiveMessage('" + name + "', " + json + ");");
	}
}

// Stand-in for an internal interface of the AdMob SDK: a handler of a message from an ad's web view.
package com.google.ads;

import android.webkit.WebView;

import com.google.ads.internal.d;

import java.util.HashMap;

public interface o
{
	void a(d controller, HashMap params, WebView view);
}

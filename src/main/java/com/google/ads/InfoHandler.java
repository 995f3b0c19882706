/*
 * With no name parameter it calls b.c(); otherwise it calls p() on the controller.
 */
package com.google.ads;

import android.webkit.WebView;

import com.google.ads.internal.d;
import com.google.ads.util.b;

import java.util.HashMap;

public class InfoHandler implements o {

    @Override
    public final void a(d controller, HashMap urlParams, WebView view) {
        String name = (String) urlParams.get("name");
        if (name == null) {
            b.c();
        } else {
            urlParams.get("info");
            controller.p();
        }
    }

}

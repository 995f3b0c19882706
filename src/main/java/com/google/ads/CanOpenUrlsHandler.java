/*
 * Answers a canOpenURLs request by splitting the comma-separated urls parameter into entries and
 * checking, for each entry, whether an installed activity resolves its intent. It then sends a
 * JSON object mapping each entry to true or false to the WebView through the shared bridge under
 * the name openableURLs. If the urls parameter is missing, nothing is sent.
 */
package com.google.ads;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.webkit.WebView;

import com.google.ads.internal.a;
import com.google.ads.internal.d;
import com.google.ads.util.b;

import java.util.HashMap;

import org.json.JSONObject;

public class CanOpenUrlsHandler implements o {

    /**
     * Fetched once in the static initializer and reused for every request.
     */
    private static final  a sharedBridge;

    static  {
        sharedBridge = (a) a.a.a();
    }

    @Override
    public final void a(d controller, HashMap urlParams, WebView view) {
        String urls = (String) urlParams.get("urls");
        if (urls == null) {
            b.c("Could not get the urls param from canOpenURLs gmsg.");
        } else {
            String[] entries = urls.split(",");
            HashMap results = new HashMap();
            PackageManager packageManager = view.getContext().getPackageManager();
            for (String entry : entries) {
                // Each entry is "url" or "url;intentAction"
                String[] parts = entry.split(";", 2);
                String url = parts[0];
                String action;
                if (parts.length >= 2) {
                    action = parts[1];
                } else {
                    // An entry with no semicolon, such as "tel:123", is checked as a VIEW intent.
                    action = "android.intent.action.VIEW";
                }
                Uri uri = Uri.parse(url);
                if (packageManager.resolveActivity(new Intent(action, uri), PackageManager.MATCH_DEFAULT_ONLY) != null) {
                    // Keys are the raw entries, so duplicate entries collapse into one key.
                    results.put(entry, Boolean.valueOf(true));
                } else {
                    results.put(entry, Boolean.valueOf(false));
                }
            }
            String json = new JSONObject(results).toString();
            sharedBridge.a(view, "openableURLs", json);
        }
    }
}

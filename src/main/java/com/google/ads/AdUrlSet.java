/*
 * Holds the URLs for one ad: base, click and optional fallback URLs, plus lists of impression,
 * click and error URLs, all fixed once the constructor sets them.
 */
package com.google.ads;

import com.google.ads.util.a;

import java.util.List;

public class AdUrlSet {

    public final List clickUrls;
    public final String clickUrl;
    private final List errorUrls;
    public final List impressionUrls;
    public final String baseUrl;
    public final String fallbackUrl;

    public AdUrlSet(String fallbackUrl, String baseUrl, String clickUrl, List impressionUrls, List clickUrls,
                    List errorUrls) {
        a.a(baseUrl);
        // fallbackUrl may be null, so it is passed to a.a only when present, while baseUrl and
        // clickUrl are always passed.
        if (fallbackUrl != null) {
            a.a(fallbackUrl);
        }
        a.a(clickUrl);
        this.fallbackUrl = fallbackUrl;
        this.baseUrl = baseUrl;
        this.clickUrl = clickUrl;
        // The lists are stored by reference, so later changes made by the caller show through
        // these fields.
        this.impressionUrls = impressionUrls;
        this.clickUrls = clickUrls;
        this.errorUrls = errorUrls;
    }
}

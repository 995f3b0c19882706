/*
 * Tests the house-ad banner against a loopback HTTP server started for each test. The path /list
 * answers with the JSON in the list field as UTF-16 bytes, and every other path answers with the
 * same blank 32×5 PNG. Each test builds an AdBannerView in a Robolectric activity, runs AdLoadTask
 * loads and records the listener's callbacks, in order, in events.
 */
package com.drabedex.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.drabedex.ads.banner.AdBannerView;
import com.drabedex.ads.banner.AdLoadTask;
import com.google.ads.CanOpenUrlsHandler;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class HouseAdsTest {
    private HttpServer server;
    private String base;
    private String list;
    private Activity activity;
    private FrameLayout container;
    private final List<String> events = new ArrayList<String>();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, so base is built from the port actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws java.io.IOException {
                String path = exchange.getRequestURI().getPath();
                byte[] body;
                if (path.equals("/list")) {
                    // Each test assigns list before a load requests it; a null list would throw
                    // here, inside the handler.
                    body = list.getBytes("UTF-16");
                } else {
                    // Every image path gets the same blank picture, so ad image URLs need no
                    // matching files.
                    BufferedImage image = new BufferedImage(32, 5, BufferedImage.TYPE_INT_RGB);
                    ByteArrayOutputStream png = new ByteArrayOutputStream();
                    ImageIO.write(image, "png", png);
                    body = png.toByteArray();
                }
                exchange.sendResponseHeaders(200, body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        server.start();
        // setup() takes the activity through create, start and resume before the container becomes
        // its content.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * Builds one ad object with count written as a quoted string, so ad("a", "b", "c", 1) ends
     * with "count":"1".
     */
    private static String ad(String image, String link, String type, int count) {
        return "{\"image\":\"" + image + "\",\"link\":\"" + link + "\",\"type\":\"" + type + "\",\"count\":\"" + count + "\"}";
    }

    private AdBannerView banner(String url) {
        AdBannerView banner = new AdBannerView(container, url);
        banner.setAds(null);
        // Each callback only appends a tag, so events reads as the sequence of outcomes across all
        // loads of one test.
        banner.listener = new BannerListener() {
            public void onError() { events.add("error"); }
            public void onNoAds() { events.add("none"); }
            public void onAdShown() { events.add("shown"); }
        };
        return banner;
    }

    /** Runs one load and waits, a bounded time, until the banner reports. */
    private void load(AdBannerView banner) throws InterruptedException {
        int before = events.size();
        new AdLoadTask(banner).execute(1);
        // Polls at most 200 times at 25 ms, five seconds in all, idling the main looper each time
        // so results posted from the background reach the listener; a timeout raises nothing here,
        // and the asserts that follow catch it.
        for (int i = 0; i < 200 && events.size() == before; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private Uri clickAndReadIntent(AdBannerView banner) {
        banner.imageView.performClick();
        // Null when the click started nothing, and getData then throws.
        Intent started = shadowOf(activity).getNextStartedActivity();
        return started.getData();
    }

    @Test
    public void eligibleAdsAreShownInTurnSkippingTheAppsOwnAndUsedUpOnesAndOpenTheirLinks() throws Exception {
        // Four ads: the first links to this test app's own package, the second allows one showing,
        // the third is a store ad and the fourth a web ad.
        list = "{\"ads\":[" + ad(base + "/own.png", activity.getPackageName(), AdType.MARKET, 100) + ","
                + ad(base + "/used.png", "com.example.used", AdType.MARKET, 1) + ","
                + ad(base + "/store.png", "com.example.other", AdType.MARKET, 100) + ","
                + ad(base + "/web.png", "127.0.0.1/landing", AdType.HTTP, 100) + "]}";
        AdBannerView banner = banner(base + "/list");
        // Clears earlier state, then records one showing for the second ad, keyed by its image
        // URL, which meets its count of 1.
        banner.prefs.edit().clear().putInt(base + "/used.png", 1).commit();

        load(banner);
        assertEquals("[shown]", events.toString());
        assertEquals(View.VISIBLE, banner.imageView.getVisibility());
        assertEquals(base + "/store.png", banner.currentAd.imageUrl);
        // The store link becomes a details page address with the package as its id.
        assertEquals("https://market.android.com/details?id=com.example.other", clickAndReadIntent(banner).toString());

        load(banner);
        assertEquals(base + "/web.png", banner.currentAd.imageUrl);
        // The web link gains the http scheme in front.
        assertEquals("http://127.0.0.1/landing", clickAndReadIntent(banner).toString());

        // Opened ads are used up: none qualifies now, so the last one stays.
        load(banner);
        assertEquals(base + "/web.png", banner.currentAd.imageUrl);
        assertEquals("[shown, shown, shown]", events.toString());
        assertTrue(banner.adLoaded);
    }

    @Test
    public void unreachableListGivesAnErrorAndAnEmptyListNoAds() throws Exception {
        // Nothing is expected to listen on port 1 of the loopback address, so this load ends in
        // the error callback.
        AdBannerView banner = banner("http://127.0.0.1:1/list");
        load(banner);
        list = "{\"ads\":[]}";
        banner = banner(base + "/list");
        load(banner);
        assertEquals("[error, none]", events.toString());
    }

    @Test
    public void canOpenUrlsAnswersWhichUrlsTheDeviceOpens() {
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://example.com/page"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        // Only the http view intent resolves, to a made-up browser; the unknown scheme has no
        // match.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        WebView view = new WebView(activity);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("urls", "http://example.com/page,unknown://nothing");
        new CanOpenUrlsHandler().a(null, params, view);
        String sent = shadowOf(view).getLastLoadedUrl();
        assertTrue(sent, sent.startsWith("javascript:AFMA_ReceiveMessage('openableURLs', "));
        // Slashes may or may not be escaped in the JSON written into the page, so both forms are
        // accepted.
        assertTrue(sent, sent.contains("\"http:\\/\\/example.com\\/page\":true") || sent.contains("\"http://example.com/page\":true"));
        assertTrue(sent, sent.contains("\"unknown:\\/\\/nothing\":false") || sent.contains("\"unknown://nothing\":false"));
    }
}

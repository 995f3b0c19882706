/*
 * Keeps one ad banner at a time in a horizontally centred LinearLayout inside main_laySlidingMenu
 * and swaps that banner as ad callbacks arrive. setupAds first places a randomly chosen static
 * house image. It then either starts the house-ad list loader, when FileMarkerChecker reports a
 * marker, or loads a MoPub banner when the network is up. Each listener callback posts a Runnable
 * to the UI thread, and those Runnables read and change the package-private view fields directly.
 * A failed MoPub load brings in AdMob, and a failed AdMob load brings in either house ads or
 * AppBrain. onDestroy detaches the ad views and drops the references to them.
 */
package com.drabedex.bmicalculator;

import android.support.v7.app.ActionBarActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.appbrain.AppBrain;
import com.appbrain.AppBrainBanner;
import com.drabedex.ads.BannerListener;
import com.drabedex.ads.banner.AdBannerView;
import com.drabedex.ads.banner.AdLoadTask;
import com.drabedex.bmicalculator.resources.StringResources;
import com.drabedex.utils.device.FileMarkerChecker;
import com.drabedex.utils.device.NetworkUtils;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

import java.util.Random;

public class BaseAdActivity extends ActionBarActivity implements BannerListener, AdListener,
        MoPubView.BannerAdListener {
    AdView admobView;
    MoPubView mopubView;
    LinearLayout adContainer;
    AppBrainBanner appBrainBanner;
    AdBannerView houseAds;
    ImageView houseAdImage;
    /**
     * Subclasses set this from the interstitial call; once it is true, the next onResume finishes
     * the activity.
     */
    protected boolean interstitialShown = false;

    /**
     * A layout containing main_laySlidingMenu must already be set, because setupHouseAd looks it
     * up and adContainer is dereferenced below. Any exception from AppBrain.init is swallowed so
     * that setup continues.
     */
    protected final void setupAds() {
        try {
            AppBrain.init(this);
        } catch (Exception e) {
        }

        setupHouseAd(false);
        if (FileMarkerChecker.hasMarkerInFile()) {
            loadHouseAds();
        } else {
            // Without a connection no network banner is tried, and only the static house image
            // remains.
            if (!NetworkUtils.isNetworkConnected(this))
                return;

            // The MoPub view is built once and reused on later calls. Its id R.id.c lets the
            // container check below see whether it is already attached, so repeated calls do not
            // add it twice.
            if (this.mopubView == null) {
                this.mopubView = new MoPubView(this, null);
                this.mopubView.setId(R.id.c);
                this.mopubView.setAdUnitId(StringResources.getString(
                        R.string.mopubId, this));
                this.mopubView.setBannerAdListener(this);
                this.mopubView.loadAd();
            }

            if (this.adContainer.findViewById(R.id.c) == null) {
                this.adContainer.addView(this.mopubView);
            }
        }
    }

    /**
     * The container is emptied before the views are destroyed. The house-ad banner's image cache,
     * listener, container and URL are cleared field by field before the reference itself is
     * dropped.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.adContainer != null) {
            this.adContainer.removeAllViews();
        }
        if (this.mopubView != null) {
            this.mopubView.destroy();
        }
        this.mopubView = null;
        if (this.houseAds != null) {
            AdBannerView houseAds = this.houseAds;
            houseAds.imageCache.cache.entries.clear();
            houseAds.currentAd = null;
            if (houseAds.imageView != null) {
                try {
                    houseAds.imageView.setOnClickListener(null);
                    houseAds.imageView.setBackgroundDrawable(null);
                    houseAds.imageView.setImageDrawable(null);
                } catch (Exception e) {
                }
            }
            houseAds.imageView = null;
            houseAds.imageCache = null;
            houseAds.listener = null;
            houseAds.container = null;
            houseAds.url = null;
        }
        this.houseAds = null;
        this.appBrainBanner = null;
        // Exceptions from the AdMob view's a() call are printed and ignored, so the rest of the
        // cleanup still runs.
        if (this.admobView != null)
            try {
                this.admobView.a();
            } catch (Exception e) {
                e.printStackTrace();
            }
        this.admobView = null;
    }

    /**
     * Builds a container only when none exists yet or when forcedRefresh is true. A forced call
     * adds a fresh LinearLayout to main_laySlidingMenu without removing the earlier one, so the
     * sliding-menu Runnables clear that layout before calling this.
     */
    void setupHouseAd(boolean forcedRefresh) {
        if ((this.adContainer == null) || (forcedRefresh)) {
            ViewGroup layout = (ViewGroup) findViewById(R.id.main_laySlidingMenu);
            layout.setVisibility(View.VISIBLE);

            this.adContainer = new LinearLayout(this);
            this.adContainer.setGravity(Gravity.CENTER_HORIZONTAL);
            this.adContainer.setVisibility(View.VISIBLE);

            layout.addView(this.adContainer);
            this.houseAdImage = new ImageView(this);
            this.houseAdImage.setId(R.id.e);

            String packageName = "";
            // The random generator is seeded with the current time, and the test nextInt() % 2 ==
            // 0 chooses one of two images. A negative odd value gives -1, which also goes to the
            // else branch: for example, -7 % 2 is -1, so the second image is picked.
            Random random = new Random(System.currentTimeMillis());
            if (random.nextInt() % 2 == 0) {
                this.houseAdImage.setBackgroundResource(R.drawable.ad_a6w);
                packageName = "com.drabedex.a6w";
            } else {
                this.houseAdImage.setBackgroundResource(R.drawable.hiit_ad);
                packageName = "com.drabedex.hiit";
            }
            // The click listener receives the package name that matches the chosen image.
            View.OnClickListener clickListener = new HouseAdClickListener(this, packageName);
            this.houseAdImage.setOnClickListener(clickListener);
            this.adContainer.addView(this.houseAdImage);
        }
    }

    /**
     * This is static so the Runnables can call it with the activity. It creates the AdMob view
     * only once. If no view with id R.id.b is in the container, it clears the container so AdMob
     * is the only child. A new ad request is sent on every call.
     */
    static void loadAdmob(BaseAdActivity baseAdActivity) {
        if (baseAdActivity.admobView == null) {
            baseAdActivity.admobView = new AdView(baseAdActivity, AdSize.b,
                    StringResources.getString(R.string.admobId, baseAdActivity));
            baseAdActivity.admobView.setId(R.id.b);
            baseAdActivity.admobView.setAdListener(baseAdActivity);
        }
        if (baseAdActivity.adContainer.findViewById(R.id.b) == null) {
            baseAdActivity.adContainer.removeAllViews();
            baseAdActivity.adContainer.addView(baseAdActivity.admobView);
        }
        AdRequest adRequest = new AdRequest();
        baseAdActivity.admobView.loadAd(adRequest);
    }

    /**
     * Creates the house-ad banner over adContainer only once, with this activity as its
     * BannerListener. Then it sets sequential to false, shows an already loaded ad at once, and
     * always starts an AdLoadTask with argument 1. Any exception is printed and swallowed.
     */
    void loadHouseAds() {
        try {
            if (this.houseAds == null) {
                byte url[] = {104, 116, 116, 112, 58, 47, 47, 119,
                		119, 119, 46, 99, 97, 121, 110, 97, 120, 46, 99,
                		111, 109, 47, 97, 100, 115, 47, 108, 105, 115, 116};
                // The system property "houseAds.url" points the list elsewhere, e.g. at this machine.
                String listUrl= System.getProperty("houseAds.url", new String(url));
                this.houseAds = new AdBannerView(this.adContainer, listUrl);
                this.houseAds.listener = this;
                if (this.houseAds.imageView != null) {
                    this.houseAds.imageView.setId(R.id.d);
                }
            }
            this.houseAds.sequential = false;
            if (this.houseAds.adLoaded) {
                this.houseAds.show();
            }
            new AdLoadTask(this.houseAds).execute(1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A new AppBrainBanner is created on every call. The container is cleared and the banner added
     * only when no view with id R.id.f is already present, and requestAd is called in either case.
     */
    static void loadAppBrain(BaseAdActivity baseAdActivity) {
        baseAdActivity.appBrainBanner = new AppBrainBanner(baseAdActivity);
        baseAdActivity.appBrainBanner.setId(R.id.f);
        if (baseAdActivity.adContainer.findViewById(R.id.f) == null) {
            baseAdActivity.adContainer.removeAllViews();
            baseAdActivity.adContainer.addView(baseAdActivity.appBrainBanner);
        }
        baseAdActivity.appBrainBanner.requestAd();
    }

    /**
     * House-ad callbacks: an error or an empty list rebuilds the static house image, and a shown
     * house ad removes the other banners. runOnUiThread runs the change at once when already on
     * the UI thread and posts it otherwise.
     */
    @Override
    public final void onError() {
        runOnUiThread(new SlidingMenuResetRunnable(this));
    }

    @Override
    public final void onNoAds() {
        runOnUiThread(new SlidingMenuRefillRunnable(this));
    }

    @Override
    public final void onAdShown() {
        runOnUiThread(new HideAllAdsRunnable(this));
    }

    @Override
    public final void h() {
    }

    /**
     * Every AdMob failure, whatever the errorCode, falls back to ShowRandomAdRunnable.
     */
    @Override
    public final void a(AdRequest.ErrorCode errorCode) {
        runOnUiThread(new ShowRandomAdRunnable(this));
    }

    @Override
    public final void i() {
    }

    @Override
    public final void j() {
    }

    /**
     * k() posts HideMopubAdRunnable, which removes the MoPub view and the house ads from the
     * container.
     */
    @Override
    public final void k() {
        runOnUiThread(new HideMopubAdRunnable(this));
    }

    /**
     * A loaded MoPub banner removes the AdMob view and the house ads; a failed one loads AdMob in
     * their place.
     */
    @Override
    public void onBannerLoaded(MoPubView banner) {
        runOnUiThread(new HideAdmobAdRunnable(this));
    }

    @Override
    public void onBannerFailed(MoPubView view, MoPubErrorCode errorCode) {
        runOnUiThread(new ShowAdmobRunnable(this));
    }

    @Override
    public void onBannerClicked(MoPubView banner) {
    }

    @Override
    public void onBannerExpanded(MoPubView banner) {
    }

    @Override
    public void onBannerCollapsed(MoPubView banner) {
    }

    /**
     * If an interstitial was shown on a back press, coming back to this activity closes it.
     */
    @Override public void onResume() {
        super.onResume();
        if (interstitialShown)
            finish();
    }
}

/*
 * Wraps the Chartboost SDK as an AdProvider. initAds starts the SDK with the stored app id and
 * key, installs a delegate, then calls onCreate, and the lifecycle hooks forward to the matching
 * Chartboost static calls with the stored activity. The loaded flag is the shared state: delegate
 * callbacks set it when an ad is cached and clear it on load failure or display, and showAd reads
 * it before displaying. Both request methods cache the same "Default" location that showAd
 * displays.
 */
package com.norsalix.ads;

import android.app.Activity;

import com.norsalix.AdListener;
import com.norsalix.Logger;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError.CBClickError;
import com.chartboost.sdk.Model.CBError.CBImpressionError;

public class InterstitialAd extends AdProvider {
    /**
     * Written only by the delegate callbacks and read by showAd; it starts false, so showAd
     * returns false until a cache callback has arrived.
     */
    boolean loaded = false;
    String appId;
    String appKey;
    Activity activity;

    public InterstitialAd(Activity activity, String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
        this.activity = activity;
    }

    @Override
    public void requestAd() {
        // Caches under the "Default" location, the same one showAd passes to showInterstitial.
        Chartboost.cacheInterstitial("Default");
    }

    @Override
    public void requestWallAd() {
        // Wall requests cache the same interstitial location as requestAd; no separate more-apps
        // cache is requested here.
        Chartboost.cacheInterstitial("Default");
    }

    @Override
    public void closeAd() {
    }

    @Override
    public AdProvider.AdMode getAdMode() {
        return AdProvider.AdMode.AUTO;
    }

    /**
     * The listener is discarded, so callers get no completion callback from this provider.
     */
    @Override
    public void setListener(AdListener listener) {
    }

    @Override
    public boolean showAd() {
        // A cache request is issued on every call before loaded is checked, so a call that returns
        // false still starts a load. Its outcome reaches loaded only through didCacheInterstitial
        // or didFailToLoadInterstitial, so this call sees only the results of earlier requests.
        requestAd();
        Logger.instance.log("ads_loaded: " + loaded);
        if (!loaded) return false;
        // Example: after didCacheInterstitial, loaded is true and the ad is shown and true is
        // returned. didDisplayInterstitial then clears loaded, so the next call returns false
        // until another cache completes.
        Chartboost.showInterstitial("Default");
        return true;
    }

    @Override
    public void onPause() {
    }

    @Override
    public void initAds() {
        // The SDK is started first, then the delegate is set, then onCreate is called, so the
        // delegate is in place before the activity lifecycle reaches Chartboost.
        Chartboost.startWithAppId(activity, appId, appKey);
        Chartboost.setDelegate(new ChartboostDelegate() {
            @Override
            public boolean shouldRequestInterstitial(String s) {
                Logger.instance.log("shouldRequestInterstitial");
                return super.shouldRequestInterstitial(s);
            }

            @Override
            public boolean shouldDisplayInterstitial(String s) {
                Logger.instance.log("shouldDisplayInterstitial");
                return super.shouldDisplayInterstitial(s);
            }

            @Override
            public void didCacheInterstitial(String s) {
                Logger.instance.log("didCacheInterstitial");
                // This is the only interstitial callback that sets loaded; without it showAd never
                // displays.
                loaded = true;
                super.didCacheInterstitial(s);
            }

            @Override
            public void didFailToLoadInterstitial(String s, CBImpressionError error) {
                Logger.instance.log("didFailToLoadInterstitial");
                // A failed load clears the flag even if an earlier cache had set it.
                loaded = false;
                super.didFailToLoadInterstitial(s, error);
            }

            @Override
            public void didDismissInterstitial(String s) {
                Logger.instance.log("didDismissInterstitial");
                super.didDismissInterstitial(s);
            }

            @Override
            public void didCloseInterstitial(String s) {
                Logger.instance.log("didCloseInterstitial");
                super.didCloseInterstitial(s);
            }

            @Override
            public void didClickInterstitial(String s) {
                Logger.instance.log("didClickInterstitial");
                super.didClickInterstitial(s);
            }

            @Override
            public void didDisplayInterstitial(String s) {
                Logger.instance.log("didDisplayInterstitial");
                // Cleared on display so the same cached ad is not treated as ready again; showAd's
                // own requestAd starts the next cache.
                loaded = false;
                super.didDisplayInterstitial(s);
            }

            @Override
            public boolean shouldRequestMoreApps(String s) {
                Logger.instance.log("shouldRequestMoreApps");
                return super.shouldRequestMoreApps(s);
            }

            @Override
            public void didCacheMoreApps(String s) {
                Logger.instance.log("didCacheMoreApps");
                // The same flag is shared with interstitials, so a cached more-apps ad also lets
                // showAd call showInterstitial.
                loaded = true;
                super.didCacheMoreApps(s);
            }

            @Override
            public boolean shouldDisplayMoreApps(String s) {
                Logger.instance.log("shouldDisplayMoreApps");
                return super.shouldDisplayMoreApps(s);
            }

            @Override
            public void didFailToLoadMoreApps(String s, CBImpressionError error) {
                Logger.instance.log("didFailToLoadMoreApps");
                loaded = false;
                super.didFailToLoadMoreApps(s, error);
            }

            @Override
            public void didDismissMoreApps(String s) {
                Logger.instance.log("didDismissMoreApps");
                super.didDismissMoreApps(s);
            }

            @Override
            public void didCloseMoreApps(String s) {
                Logger.instance.log("didCloseMoreApps");
                super.didCloseMoreApps(s);
            }

            @Override
            public void didClickMoreApps(String s) {
                Logger.instance.log("didClickMoreApps");
                super.didClickMoreApps(s);
            }

            @Override
            public void didDisplayMoreApps(String s) {
                // Unlike didDisplayInterstitial, this callback leaves loaded unchanged.
                Logger.instance.log("didDisplayMoreApps");
                super.didDisplayMoreApps(s);
            }

            @Override
            public void didFailToRecordClick(String s, CBClickError error) {
                Logger.instance.log("didFailToRecordClick");
                super.didFailToRecordClick(s, error);
            }

            @Override
            public void didPauseClickForConfirmation() {
                Logger.instance.log("didPauseClickForConfirmation");
                super.didPauseClickForConfirmation();
            }

            @Override
            public boolean shouldDisplayRewardedVideo(String s) {
                Logger.instance.log("shouldDisplayRewardedVideo");
                return super.shouldDisplayRewardedVideo(s);
            }

            // The rewarded-video callbacks only log and pass through; none of them changes loaded.
            @Override
            public void didCacheRewardedVideo(String s) {
                Logger.instance.log("didCacheRewardedVideo");
                super.didCacheRewardedVideo(s);
            }

            @Override
            public void didFailToLoadRewardedVideo(String s, CBImpressionError error) {
                Logger.instance.log("didFailToLoadRewardedVideo");
                super.didFailToLoadRewardedVideo(s, error);
            }

            @Override
            public void didDismissRewardedVideo(String s) {
                Logger.instance.log("didDismissRewardedVideo");
                super.didDismissRewardedVideo(s);
            }

            @Override
            public void didCloseRewardedVideo(String s) {
                Logger.instance.log("didCloseRewardedVideo");
                super.didCloseRewardedVideo(s);
            }

            @Override
            public void didClickRewardedVideo(String s) {
                Logger.instance.log("didClickRewardedVideo");
                super.didClickRewardedVideo(s);
            }

            @Override
            public void didCompleteRewardedVideo(String s, int i) {
                Logger.instance.log("didCompleteRewardedVideo");
                super.didCompleteRewardedVideo(s, i);
            }

            @Override
            public void didDisplayRewardedVideo(String s) {
                Logger.instance.log("didDisplayRewardedVideo");
                super.didDisplayRewardedVideo(s);
            }

            @Override
            public void willDisplayVideo(String s) {
                Logger.instance.log("willDisplayVideo");
                super.willDisplayVideo(s);
            }
        });
        // onCreate runs after startWithAppId and setDelegate within initAds.
        Chartboost.onCreate(activity);
    }

    @Override
    public void onResume() {
        // onResume, onStart, onStop and onDestroy forward to Chartboost with the activity captured
        // at construction; onPause and onRestart forward nothing.
        Chartboost.onResume(activity);
    }

    @Override
    public void onRestart() {
    }

    @Override
    public void onStart() {
        Chartboost.onStart(activity);
    }

    @Override
    public void onStop() {
        Chartboost.onStop(activity);
    }

    @Override
    public void onDestroy() {
        Chartboost.onDestroy(activity);
    }

    @Override
    public void onBackPressed() {
        // The back press is forwarded to Chartboost, and nothing is reported back to the caller.
        Chartboost.onBackPressed();
    }
}

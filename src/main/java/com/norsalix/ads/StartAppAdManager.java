/*
 * Adapts the StartApp SDK to AdProvider. initAds creates the StartAppAd and initializes the SDK
 * with the developer and app ids plus age and gender preferences. Every other method uses
 * startAppAd, so initAds must run first. Both request methods go through loadAd, which skips a
 * load when a ready ad of the same kind is already held and otherwise loads on the UI thread. Load
 * callbacks set adLoaded and loadedMode. showAd checks these together with the SDK's own state,
 * then shows the ad, schedules closeAd on a background thread, and starts a follow-up load.
 */
package com.norsalix.ads;

import android.app.Activity;
import android.os.Bundle;

import com.norsalix.AdListener;
import com.norsalix.DelayedCallback;
import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdDisplayListener;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.SDKAdPreferences;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public class StartAppAdManager extends AdProvider {
    public Activity activity;
    public StartAppAd startAppAd;
    public String developerId;
    public String appId;
    public int age;
    public SDKAdPreferences.Gender gender;
    /**
     * getAdMode always reports defaultMode. loadedMode records which kind of load last succeeded
     * and stays NOTHING until the first onReceiveAd.
     */
    public AdMode defaultMode = AdMode.AUTO;
    public AdMode loadedMode = AdMode.NOTHING;
    /**
     * Read on the calling thread and written from SDK callbacks; showAd clears it before showing,
     * so a ready ad is shown at most once.
     */
    boolean adLoaded = false;
    AdListener listener;

    public StartAppAdManager(Activity activity, String developerId, String appId, int age, SDKAdPreferences.Gender gender) {
        this.developerId = developerId;
        this.appId = appId;
        this.age = age;
        this.gender = gender;
        this.activity = activity;
    }

    @Override
    public void initAds() {
        startAppAd = new StartAppAd(activity);
        StartAppSDK.init(activity, developerId, appId, new SDKAdPreferences().setAge(age).setGender(gender));
    }

    @Override
    public void requestAd() {
        loadAd(StartAppAd.AdMode.AUTOMATIC);
    }

    @Override
    public void requestWallAd() {
        loadAd(StartAppAd.AdMode.OFFERWALL);
    }

    public void loadAd(final StartAppAd.AdMode mode) {
        // Example: with adLoaded true and loadedMode AUTO, requestAd returns here without loading.
        // requestWallAd passes both checks and loads an offerwall, which replaces loadedMode with
        // WALL on success.
        if (adLoaded
                && mode == StartAppAd.AdMode.AUTOMATIC
                && loadedMode == AdMode.AUTO) {
            return;
        }
        if (adLoaded
                && mode == StartAppAd.AdMode.OFFERWALL
                && loadedMode == AdMode.WALL) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            final StartAppAd.AdMode requestedMode = mode;

            @Override
            public void run() {
                startAppAd.loadAd(requestedMode, new AdEventListener() {
                    @Override
                    public void onReceiveAd(Ad ad) {
                        // adLoaded becomes true only if the ad reports READY, but loadedMode is
                        // set on every receive, whatever the state.
                        adLoaded = ad.getState() == Ad.AdState.READY;
                        loadedMode = (requestedMode == StartAppAd.AdMode.OFFERWALL) ? AdMode.WALL : AdMode.AUTO;
                    }

                    @Override
                    public void onFailedToReceiveAd(Ad ad) {
                        adLoaded = false;
                    }
                });
            }
        });
    }

    @Override
    public boolean showAd() {
        // Both this class's flag and the SDK's own state must say READY. Otherwise the else branch
        // requests an automatic ad and reports false.
        if (adLoaded && startAppAd.getState() == Ad.AdState.READY) {
            adLoaded = false;
            // A new thread runs DelayedCallback with 70 and closeAd; closeAd itself posts the
            // close back to the UI thread.
            Thread thread = new Thread(new DelayedCallback(70, new AdListener() {
                @Override
                public void run() {
                    closeAd();
                }
            }));
            thread.start();
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    startAppAd.showAd(new AdDisplayListener() {
                        @Override
                        public void adHidden(Ad ad) {
                            // listener is used without a null check, so setListener must be called
                            // before an ad is hidden.
                            listener.run();
                        }

                        @Override
                        public void adDisplayed(Ad ad) {
                        }

                        @Override
                        public void adClicked(Ad ad) {
                        }
                    });
                    // This no-argument loadAd bypasses loadAd(mode), so its result does not update
                    // adLoaded or loadedMode.
                    startAppAd.loadAd();
                }
            });
            return true;
        } else {
            requestAd();
            return false;
        }
    }

    @Override
    public void closeAd() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                startAppAd.close();
            }
        });
    }

    @Override
    public AdMode getAdMode() {
        return defaultMode;
    }

    @Override
    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    @Override
    public void saveState(Bundle bundle) {
        // State saving and restoring delegate straight to startAppAd, so they too require initAds
        // to have run.
        startAppAd.onSaveInstanceState(bundle);
    }

    @Override
    public void restoreState(Bundle bundle) {
        startAppAd.onRestoreInstanceState(bundle);
    }

    @Override
    public void onPause() {
        startAppAd.onPause();
    }
}

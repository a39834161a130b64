/*
 * Base for ad sources. Subclasses must load, show and close ads, report their mode and take a
 * listener. The lifecycle hooks and the state save and restore do nothing by default, so a
 * subclass overrides only the ones it needs.
 */
package com.norsalix.ads;

import android.os.Bundle;

import com.norsalix.AdListener;

public abstract class AdProvider {
    static public enum AdMode {
        AUTO,
        NOTHING,
        WALL
    }

    public abstract void initAds();

    public abstract void requestAd();

    public abstract void requestWallAd();

    /** shows a loaded ad; says whether one was shown */
    public abstract boolean showAd();

    public abstract void closeAd();

    public abstract AdMode getAdMode();

    public abstract void setListener(AdListener listener);

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onRestart() {
    }

    public void onDestroy() {
    }

    public void onBackPressed() {
    }

    public void saveState(Bundle bundle) {
    }

    public void restoreState(Bundle bundle) {
    }

    /** asks for the next ad */
    public void refreshAd() {
        // By default this is just a new requestAd, so overriding requestAd changes refreshing too.
        requestAd();
    }
}

package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/**
 * Stand-in for StartApp's interstitial, an ad service that is not rebuilt here. With no network every load is
 * filled at once with a blank ad; showing it reports it displayed, and closing it reports it hidden.
 */
public class StartAppAd extends Ad {
	public enum AdMode {
		AUTOMATIC,
		OFFERWALL
	}

	AdDisplayListener shown;

	public StartAppAd(Context context) {
	}

	public static void showSplash(Activity activity, Bundle savedInstanceState) {
	}

	/**
	 * Mode is ignored; the listener runs inside this call.
	 */
	public void loadAd(AdMode mode, AdEventListener listener) {
		loadAd();
		listener.onReceiveAd(this);
	}

	public void loadAd() {
		state = AdState.READY;
	}

	public void showAd(AdDisplayListener listener) {
		shown = listener;
		listener.adDisplayed(this);
	}

	public void close() {
		if (shown != null)
			shown.adHidden(this);
		shown = null;
	}

	public void onPause() {
	}

	public void onSaveInstanceState(Bundle outState) {
	}

	public void onRestoreInstanceState(Bundle savedInstanceState) {
	}
}

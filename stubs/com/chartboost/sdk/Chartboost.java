package com.chartboost.sdk;

import android.app.Activity;

/**
 * Stand-in for the Chartboost SDK, an ad service that is not rebuilt here. With no network, every interstitial
 * asked for is a blank one: the delegate is asked, then told it is cached, or displayed, while the SDK is started
 * (from startWithAppId until onDestroy).
 */
public class Chartboost {
	static ChartboostDelegate delegate;
	static boolean started;

	public static void startWithAppId(Activity activity, String appId, String appSignature) {
		started = true;
	}

	public static void setDelegate(ChartboostDelegate chartboostDelegate) {
		delegate = chartboostDelegate;
	}

	public static void onCreate(Activity activity) {
	}

	public static void onStart(Activity activity) {
	}

	public static void onResume(Activity activity) {
	}

	public static void onStop(Activity activity) {
	}

	public static void onDestroy(Activity activity) {
		started = false;
	}

	public static boolean onBackPressed() {
		return false;
	}

	public static void cacheInterstitial(String location) {
		// The delegate is called inside this call here; the SDK reports later.
		if (started && delegate.shouldRequestInterstitial(location))
			delegate.didCacheInterstitial(location);
	}

	public static void showInterstitial(String location) {
		if (started && delegate.shouldDisplayInterstitial(location))
			delegate.didDisplayInterstitial(location);
	}
}

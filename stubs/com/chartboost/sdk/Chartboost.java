package com.chartboost.sdk;

import android.app.Activity;

/**
 * Stand-in for the Chartboost SDK, an ad service that is not rebuilt here. With no network, every interstitial
 * asked for is a blank one: the delegate is asked, then told it is cached, or displayed.
 */
public class Chartboost {
	static ChartboostDelegate delegate;

	public static void startWithAppId(Activity activity, String appId, String appSignature) {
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
	}

	public static boolean onBackPressed() {
		return false;
	}

	public static void cacheInterstitial(String location) {
		if (delegate.shouldRequestInterstitial(location))
			delegate.didCacheInterstitial(location);
	}

	public static void showInterstitial(String location) {
		if (delegate.shouldDisplayInterstitial(location))
			delegate.didDisplayInterstitial(location);
	}
}

package com.startapp.android.publish;

/** Stand-in for StartApp's load listener. */
public interface AdEventListener {
	void onReceiveAd(Ad ad);

	void onFailedToReceiveAd(Ad ad);
}

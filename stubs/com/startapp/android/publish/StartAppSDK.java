package com.startapp.android.publish;

import android.content.Context;

/** Stand-in for StartApp's SDK entry: there is no service to sign in to. */
public class StartAppSDK {
	public static void init(Context context, String developerId, String appId, SDKAdPreferences preferences) {
	}
}

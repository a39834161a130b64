package com.startapp.android.publish;

/** Stand-in for StartApp's Ad, an ad service that is not rebuilt here: a blank ad that is READY once loaded. */
public class Ad {
	public enum AdState {
		/**
		 * Only READY here; before a load the state is null.
		 */
		READY
	}

	AdState state;

	public AdState getState() {
		return state;
	}
}

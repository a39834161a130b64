/*
 * Android entry activity that wires two ad providers into a shared GameState, starts the libGDX
 * game through GameScreen, and forwards the activity's lifecycle events to each provider. onCreate
 * installs the log sink, registers and initialises the providers and shows the splash before
 * initialize starts the game. onStart attaches ad listeners and the menu callbacks. The providers
 * in game.adUnits are shared with GameState, whose load refreshes them, so they must be added
 * before initialize.
 */
package com.norsalix.finddifferencerooms;

import android.os.Bundle;
import android.util.Log;

import com.norsalix.AdListener;
import com.norsalix.AtlasHelper;
import com.norsalix.Logger;
import com.norsalix.Logger2;
import com.norsalix.ads.AdProvider;
import com.norsalix.ads.InterstitialAd;
import com.norsalix.ads.StartAppAdManager;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.startapp.android.publish.SDKAdPreferences;
import com.startapp.android.publish.StartAppAd;

public class AndroidLauncher extends AndroidApplication {
	final GameState game = new GameState();
	/**
	 * Both providers are built during field initialization with this activity as context, so they
	 * exist before onCreate adds them to game.adUnits.
	 */
	final StartAppAdManager startAppAd = new StartAppAdManager(
			this,
			"YOUR_DEVELOPER_ID",
			"YOUR_APP_ID",
			35,
			SDKAdPreferences.Gender.FEMALE);
	final InterstitialAd chartboostAd = new InterstitialAd(
			this,
			"YOUR_APP_ID",
			"YOUR_APP_KEY");
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Installed first, so later logging through Logger.sink, including GameState's error
		// reports, goes to this sink.
		Logger.sink = new Logger2() {
			@Override
			public void log(String message) {
				log("", message);
			}

			public void log(String info, String message) {
				// messages are discarded
			}			
		};
		// Registration order matters: onTopApps tries providers in this order and stops at the
		// first one that shows an ad.
		game.adUnits.add(chartboostAd);
		game.adUnits.add(startAppAd);
		for (final AdProvider adProvider: game.adUnits)
			adProvider.initAds();
		StartAppAd.showSplash(this, savedInstanceState);
		AndroidApplicationConfiguration config =
				new AndroidApplicationConfiguration();
		AtlasHelper.platform = AtlasHelper.PlatformType.ANDROID;
		// initialize leads to GameScreen.create, which calls GameState.load; load refreshes the
		// providers already registered in game.adUnits.
		initialize(
                new GameScreen(game),
				config);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		for (final AdProvider adProvider: game.adUnits) {
			// A fresh listener is attached on each start. When a provider fires it, providers in
			// AUTO mode refresh and all others request a new ad.
			adProvider.setListener(new AdListener() {
				@Override
				public void run() {
					if (adProvider.getAdMode() == AdProvider.AdMode.AUTO)
						adProvider.refreshAd();
					else
						adProvider.requestAd();
				}
			});
			adProvider.onStart();
			// An initial request is made on every start, not only the first.
			adProvider.requestAd();
		}
		// These replace GameState's default no-op callbacks, so the game screens reach the
		// platform only through them.
		game.onMoreGames = new AdListener() {
			@Override
			public void run() {
				AtlasHelper.showMoreGames(AndroidLauncher.this);
			}
		};
		game.onTopApps = new AdListener() {
			@Override
			public void run() {
				// Falls through to the next provider whenever showAd returns false; if none shows
				// an ad, nothing happens.
				for (AdProvider adProvider: game.adUnits)
					if (adProvider.showAd())
						break;
			}
		};
		// placeholder key bytes
		game.connection.stats.primary =
			new byte[]{
					0, 0, 0, 0,
					0, 0, 0, 0,
					0, 0, 0, 0,
					0, 0, 0, 0};
		game.connection.stats.secondary =
				new byte[]{
						0, 0, 0, 0,
						0, 0, 0, 0,
						0, 0, 0, 0,
						0, 0, 0, 0};
	}


	@Override
	public void onPause() {
		super.onPause();
        for (AdProvider adProvider: game.adUnits)
            adProvider.onPause();
	}

	@Override
	public void onStop() {
		super.onStop();
        for (AdProvider adProvider: game.adUnits)
            adProvider.onStop();
	}

	@Override
	public void onRestart() {
		super.onRestart();
        for (AdProvider adProvider: game.adUnits)
            adProvider.onRestart();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
        for (AdProvider adProvider: game.adUnits)
            adProvider.onDestroy();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
        for (AdProvider adProvider: game.adUnits)
            adProvider.onBackPressed();
	}
	
	@Override
    protected void onResume() {
		super.onResume();
        for (AdProvider adProvider: game.adUnits)
        	adProvider.onResume();
    }
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
	    // Any exception from the superclass or from a provider is logged, and it stops the
	    // remaining providers from saving their state.
	    try {
	        super.onSaveInstanceState(outState);
	        for (AdProvider adProvider: game.adUnits)
	        	adProvider.saveState(outState);
	    } catch (Exception e) {
	        Log.i("FD:[e]: ", "onSaveInstanceState: 3, " + e.getMessage());
	    }
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
	    super.onRestoreInstanceState(savedInstanceState);
        for (AdProvider adProvider: game.adUnits)
            adProvider.restoreState(savedInstanceState);
	}
}

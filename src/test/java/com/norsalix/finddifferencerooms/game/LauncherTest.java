/*
 * Robolectric tests that boot the real launcher activity through Play. They check start-up
 * loading, the main menu's buttons, the ad units, and that a game survives an activity restart.
 * Pair data is compared against the bundled differences.dat asset, read directly. Ad behaviour is
 * checked through the messages the game logs, which Play captures by replacing Logger.sink.
 */
package com.norsalix.finddifferencerooms.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.badlogic.gdx.math.Vector2;
import com.norsalix.ads.AdProvider;
import com.norsalix.finddifferencerooms.Assets;
import com.norsalix.finddifferencerooms.PuzzleLayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.DataInputStream;
import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
	@Test
	public void startsToTheMainMenuWithEveryPairAndImageLoaded() throws Exception {
		Play play = new Play();
		assertTrue(play.screen() instanceof MainMenuScreen);
		// The whole log is used as the failure message, so a start-up that logs load-differences
		// shows everything it logged.
		assertFalse(play.log.toString(), play.log.toString().contains("load-differences"));
		DataInputStream in = new DataInputStream(play.activity.get().getAssets().open("differences.dat"));
		// The first int of the asset is skipped; the second must be the pair count, 50.
		in.readInt();
		assertEquals(50, in.readInt());
		for (int i = 0; i < 50; i++) {
			PuzzleLayer pair = play.game.getPair(i);
			assertEquals(i, pair.level);
			assertEquals(600, pair.leftImage.getWidth(), 0);
			assertEquals(400, pair.rightImage.getHeight(), 0);
			assertEquals(in.readInt(), pair.hotspots.size());
			// For each difference the file gives a point count, then one x and one y that are
			// compared with that difference's first point.
			for (ArrayList<Vector2> difference : pair.hotspots) {
				assertEquals(in.readInt(), difference.size());
				// Points are stored as fractions of the picture and scaled to 600 x 400 pixels: a
				// stored 0.25 for x is expected at 150.
				assertEquals(in.readFloat() * 600, difference.get(0).x, 0.01);
				assertEquals(in.readFloat() * 400, difference.get(0).y, 0.01);
			}
		}
		assertEquals(5, play.game.getPair(49).hotspots.size());
		assertEquals(400, Assets.title.getWidth(), 0);
		assertEquals(64, Assets.hintOn.getHeight(), 0);
		assertEquals("the menu is rendered, its background at 1.5 times the picture", 900, Assets.background.getWidth(), 0);
	}

	@Test
	public void menuStartsAShuffledGameShowsMoreGamesAndTopApps() {
		Play play = new Play();
		MainMenuScreen menu = (MainMenuScreen) play.screen();
		assertFalse("no saved game, no Resume", menu.stage.widgets.get(2).visible);

		// Widget 0 must start a view intent for the same market URI that AtlasHelper.showMoreGames
		// builds. Robolectric records that intent rather than opening it.
		play.tap(menu.stage.widgets.get(0));
		Intent store = shadowOf(play.activity.get()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://search?q=pub:Norsalix", store.getDataString());

		// Widget 3 must display exactly one interstitial, counted by the logged
		// didDisplayInterstitial messages.
		play.tap(menu.stage.widgets.get(3));
		assertEquals(1, Collections.frequency(play.log, "didDisplayInterstitial"));

		// Widget 1 starts a new game at index 0. At least one of the 50 pairs must sit away from
		// its own level, which shows the order was shuffled.
		play.tap(menu.stage.widgets.get(1));
		play.until(GameScreen.class);
		assertEquals(0, play.game.currentIndex);
		boolean shuffled = false;
		for (int i = 0; i < 50; i++)
			shuffled |= play.game.getPair(i).level != i;
		assertTrue(shuffled);
	}

	@Test
	public void adsAndTheGameOutliveARestartAndEachShownAdIsFollowedByTheNext() throws Exception {
		Play play = new Play();
		AdProvider startApp = play.game.adUnits.get(1);
		// The second ad unit must have an ad ready as soon as the game has started.
		assertTrue("loaded at start", startApp.showAd());
		// A one-second real sleep and then draining the main looper give timed and posted work a
		// chance to run before a second ad is expected.
		Thread.sleep(1000);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue("hidden, so the launcher's listener loaded the next", startApp.showAd());
		// Each wall request must leave an ad that can be shown, even straight after another was
		// shown.
		startApp.requestWallAd();
		assertTrue(startApp.showAd());
		startApp.requestWallAd();
		assertTrue("a shown wall ad is followed by the next", startApp.showAd());

		GameScreen screen = play.start();
		play.find(screen, 0, false);
		// A full pause, save, stop, restart, start and resume cycle. The same screen object and
		// its one find must survive it.
		play.activity.pause().saveInstanceState(new Bundle()).stop().restart().start().resume();
		play.frames(1);
		assertSame("the game goes on where it stood", screen, play.screen());
		assertEquals(1, play.game.levels.countMatched(play.game.currentIndex));
		play.tap(screen.menuButton);
		play.log.clear();
		play.tap(play.until(MainMenuScreen.class).stage.widgets.get(3));
		assertTrue("interstitials still come after a restart", play.log.contains("didDisplayInterstitial"));
		// Back on the main menu must finish the activity.
		play.activity.get().onBackPressed();
		assertTrue(play.activity.get().isFinishing());
	}
}

/*
 * Robolectric tests that play the game screen through Play's taps and keys. They cover finding
 * differences on either picture, mistakes, hints, the sound toggle, going home and resuming, and
 * the debug keys. Several tests overwrite a field and then call loadState, to prove the game saved
 * the value right after the action.
 */
package com.norsalix.finddifferencerooms.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.norsalix.finddifferencerooms.Assets;
import com.norsalix.finddifferencerooms.GameState;
import com.norsalix.finddifferencerooms.PuzzleLayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {
	@Test
	public void tapsFindDifferencesOnEitherPictureAndBookMistakes() {
		Play play = new Play();
		GameScreen screen = play.start();
		GameState game = play.game;

		// Difference 2 is found on the right picture, giving the 1500 bonus and one find.
		play.find(screen, 2, true);
		assertEquals(1500, game.levels.bonus);
		assertEquals(1, game.levels.countMatched(game.currentIndex));

		// Tapping the same difference on the other picture must change nothing: no extra bonus, no
		// second find and no mistake.
		play.find(screen, 2, false);
		assertEquals("a found difference costs nothing", 1500, game.levels.bonus);
		assertEquals(1, game.levels.countMatched(game.currentIndex));
		assertEquals(0, game.levels.mistakes);

		// A tap in the middle of the left picture books one mistake and leaves one mark on the
		// current pair.
		play.miss(screen);
		assertEquals(1, game.levels.mistakes);
		assertEquals(1, game.currentPair().mistakeMarks.size());

		// 100 frames are 1600 ms of main-looper time, enough for the HUD's shown score to reach
		// 1500.
		play.frames(100);
		assertEquals(1500, screen.hud.score);

		// Zeroing mistakes and then reloading proves the miss was already saved.
		game.levels.mistakes = 0;
		game.loadState();
		assertEquals("saved after each tap", 1, game.levels.mistakes);
	}

	@Test
	public void hintsRevealDifferencesUntilTheBulbGoesDark() {
		Play play = new Play();
		GameScreen screen = play.start();
		GameState game = play.game;

		// One hint leaves 9 and reveals one difference as a find.
		play.tap(screen.hintButton);
		assertEquals(9, game.levels.hints);
		assertEquals(1, game.levels.countMatched(game.currentIndex));

		// Spending the last hint turns the bulb icon off. A further tap is still asserted to
		// reveal a second difference.
		game.levels.hints = 1;
		play.tap(screen.hintButton);
		assertEquals(0, game.levels.hints);
		assertSame(Assets.bulbOff, screen.hintButton.normalTexture);

		play.tap(screen.hintButton);
		assertEquals(2, game.levels.countMatched(game.currentIndex));
	}

	@Test
	public void soundButtonFlipsTheSoundAndItsIconAndIsSaved() {
		Play play = new Play();
		GameScreen screen = play.start();

		// Muting flips soundEnabled and the icon, and the muted state must survive a reload of
		// saved state.
		play.tap(screen.muteButton);
		assertFalse(play.game.soundEnabled);
		assertSame(Assets.soundOff, screen.muteButton.normalTexture);
		play.game.soundEnabled = true;
		play.game.loadState();
		assertFalse(play.game.soundEnabled);

		play.tap(screen.muteButton);
		assertTrue(play.game.soundEnabled);
		assertSame(Assets.soundOn, screen.muteButton.normalTexture);
	}

	@Test
	public void homeLeadsToTheMenuWhereResumeContinuesThePair() {
		Play play = new Play();
		GameScreen screen = play.start();
		GameState game = play.game;
		// Difference 4, one miss and one hint give two finds, one mistake and nine hints. Resume
		// (menu widget 2) must bring back this same pair with all of them.
		play.find(screen, 4, false);
		play.miss(screen);
		play.tap(screen.hintButton);
		PuzzleLayer pair = game.currentPair();

		play.tap(screen.menuButton);
		MainMenuScreen menu = play.until(MainMenuScreen.class);
		assertTrue(menu.stage.widgets.get(2).visible);
		play.tap(menu.stage.widgets.get(2));
		play.until(GameScreen.class);

		assertSame(pair, game.currentPair());
		assertEquals(2, game.levels.countMatched(game.currentIndex));
		assertEquals(1, game.levels.mistakes);
		assertEquals(9, game.levels.hints);
		assertEquals(1, pair.mistakeMarks.size());
	}

	@Test
	public void debugKeysChangeThePairAndPrintOthers() {
		Play play = new Play();
		GameScreen screen = play.start();
		GameState game = play.game;

		// Android key 72, the right bracket, moves to the next pair, and the new left image is
		// sized to the panel width. Two presses of 71, the left bracket, from pair 1 wrap round to
		// 49.
		play.key(72);
		assertEquals(1, game.currentIndex);
		assertEquals(screen.panelSize.x, game.currentPair().leftImage.getWidth(), 0.01);
		play.key(71);
		play.key(71);
		assertEquals(49, game.currentIndex);
		// The image is shrunk, and key 36, H, must size it back to the panel height.
		game.currentPair().leftImage.setSize(1, 1);
		play.key(36);
		assertEquals(screen.panelSize.y, game.currentPair().leftImage.getHeight(), 0.01);

		// Key 29, A, must print key: 29 to standard output. System.out is captured around that key
		// press and restored in finally even if it fails.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		try {
			play.key(29);
		} finally {
			System.setOut(out);
		}
		assertTrue(printed.toString().contains("key: 29"));
	}
}

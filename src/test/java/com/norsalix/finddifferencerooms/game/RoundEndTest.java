/*
 * Robolectric tests for how a round ends. Five finds lead through an interstitial to the results
 * screen and then the next pair. Five mistakes lead to game over and the high-score table. The
 * last pair leads to the final score screen and a new game. Counters are checked by their target
 * and shown score to follow the count-up.
 */
package com.norsalix.finddifferencerooms.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.norsalix.finddifferencerooms.GameState;
import com.norsalix.finddifferencerooms.ScoreEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class RoundEndTest {
	@Test
	public void fiveFindsShowAnAdThenResultsCountingUpInTurnThenNext() {
		Play play = new Play();
		GameScreen screen = play.start();
		GameState game = play.game;
		// Finds alternate between pictures: right when i is even, left when it is odd.
		for (int i = 0; i < 5; i++)
			play.find(screen, i, i % 2 == 0);

		ResultsScreen results = play.until(ResultsScreen.class);
		assertEquals(1, Collections.frequency(play.log, "didDisplayInterstitial"));
		assertEquals(1, game.currentIndex);
		// Five finds at 1500 each give a 7500 bonus, and the stored score is that plus the time
		// bonus.
		assertEquals(7500, results.bonusCounter.target);
		assertEquals(7500 + results.timeBonusCounter.target, game.levels.score);
		assertTrue(results.timeBonusCounter.target > 0);
		// Just after the screen appears, the bonus counter is still counting and the time bonus
		// has not started, so Next is hidden.
		assertTrue(results.bonusCounter.score < 7500);
		assertEquals("time bonus waits for the game bonus", 0, results.timeBonusCounter.score);
		assertFalse(results.nextButton.visible);

		// 300 frames let both counters finish in turn, after which Next shows.
		play.frames(300);
		assertEquals(7500, results.bonusCounter.score);
		assertEquals(results.timeBonusCounter.target, results.timeBonusCounter.score);
		assertTrue(results.nextButton.visible);
		play.tap(results.nextButton);
		play.until(GameScreen.class);
		assertEquals(1, game.currentIndex);
		assertEquals(0, game.levels.countMatched(1));
	}

	@Test
	public void fiveMistakesEndTheGameAndItsScoreEntersTheTopTen() {
		Play play = new Play();
		GameScreen screen = play.start();
		GameState game = play.game;
		// Ten entries of 1000 to 10000 fill the table, and only the 10000 entry is highlighted.
		for (int i = 1; i <= 10; i++)
			game.highScores.add(new ScoreEntry(i * 1000, i == 10));
		game.levels.score = 5500;
		// Five misses end the game at 5500. That score pushes out the 1000 entry and becomes the
		// only highlighted one. Sorted from high to low (10000, 9000, 8000, 7000, 6000, 5500), it
		// sits at index 5 after the reload.
		for (int i = 0; i < 5; i++)
			play.miss(screen);

		GameOverScreen over = play.until(GameOverScreen.class);
		assertEquals(5500, over.scoreCounter.target);
		assertEquals(10, game.highScores.size());
		assertEquals(10000, game.highScores.get(0).score);
		assertEquals(2000, game.highScores.get(9).score);
		for (ScoreEntry entry : game.highScores)
			assertEquals(entry.score == 5500, entry.highlighted);
		game.highScores.clear();
		game.loadState();
		assertEquals(5500, game.highScores.get(5).score);

		play.frames(100);
		assertEquals(5500, over.scoreCounter.score);
		assertTrue(over.retryButton.visible);
		play.tap(over.retryButton);
		play.until(GameScreen.class);
		assertEquals(0, game.levels.mistakes);
		assertFalse(game.finished);
	}

	@Test
	public void theLastPairLeadsToTheFinalScoreAndANewGame() {
		Play play = new Play();
		GameScreen screen = play.start();
		GameState game = play.game;
		// One press of key 71 from pair 0 wraps round to the last pair.
		play.key(71);
		assertTrue(game.isLastPair());
		game.levels.score = 12345;
		for (int i = 0; i < 5; i++)
			play.find(screen, i, false);

		LevelScoreScreen done = play.until(LevelScoreScreen.class);
		// The last pair's total, 12345 + 7500 + time bonus, must top the table, highlighted, and a
		// new game must restart at index 0.
		int total = 12345 + 7500 + game.levels.timeBonus();
		assertTrue(game.levels.timeBonus() > 0);
		assertEquals("the last pair's bonus and time bonus count", total, done.scoreCounter.target);
		assertEquals(total, game.highScores.get(0).score);
		assertTrue(game.highScores.get(0).highlighted);
		play.frames(100);
		assertEquals(total, done.scoreCounter.score);
		play.tap(done.newGameButton);
		play.until(GameScreen.class);
		assertFalse(game.finished);
		assertEquals(0, game.currentIndex);
	}
}

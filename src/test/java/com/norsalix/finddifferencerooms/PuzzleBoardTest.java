/*
 * Unit tests for PuzzleBoard matching and PuzzleLayer saving. They use one layer of five
 * single-point differences along y = 100, spaced 100 units apart. JUnit builds a new instance for
 * each test, so every test starts from a freshly reset board.
 */
package com.norsalix.finddifferencerooms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;

public class PuzzleBoardTest {
	final PuzzleBoard board = new PuzzleBoard();
	final PuzzleLayer layer = new PuzzleLayer();

	public PuzzleBoardTest() {
		for (int i = 0; i < 5; i++) {
			ArrayList<Vector2> difference = new ArrayList<Vector2>();
			// Difference i sits at (50 + 100i, 100), so the x values are 50, 150, 250, 350 and
			// 450.
			difference.add(new Vector2(100 * i + 50, 100));
			layer.hotspots.add(difference);
		}
		board.layers.add(layer);
		board.reset();
	}

	@Test
	public void findMatchFindsNearTapsOnceAndMissesFarOnes() {
		// A tap at (160, 110) with scale 1 lies about 14 units from difference 1 at (150, 100),
		// and must count as one new find on layer 0.
		PuzzleBoard.MatchResult found = board.findMatch(0, 160, 110, 1, 1);
		assertEquals(0, board.getMatched(0, 1));
		assertFalse(found.alreadyMatched);
		assertEquals(1, board.countMatched(0));

		assertEquals(-1, board.findMatch(0, 300, 300, 1, 1).group);
		assertEquals("55 units away after scaling", -1, board.findMatch(0, 50 + 30, 100, 2, 1).group);

		// Difference 0 is found directly at its point. Then a tap 2 units away must hit a group
		// already found and must not add a third find.
		assertFalse(board.findMatch(0, 50, 100, 1, 1).alreadyMatched);
		PuzzleBoard.MatchResult again = board.findMatch(0, 52, 100, 1, 1);
		assertTrue("a found difference stays a hit beside another found one", again.group != -1);
		assertTrue(again.alreadyMatched);
		assertEquals(2, board.countMatched(0));
	}

	@Test
	public void aPairReadBackKeepsItsFindsOnce() throws Exception {
		// One find and one mistake mark are written. The bytes are then read back into the same
		// layer, where the find must still count once, not twice.
		board.findMatch(0, 50, 100, 1, 1);
		layer.mistakeMarks.add(new Vector2(3, 4));
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		layer.writeTo(new DataOutputStream(bytes));

		layer.readFrom(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
		assertEquals(1, board.countMatched(0));
		assertEquals(0, board.getMatched(0, 0));
		assertEquals(1, layer.mistakeMarks.size());
		assertEquals(4, layer.mistakeMarks.get(0).y, 0);
	}
}

/*
 * Static holder for the game's shared sprites, sounds and font. GameState.load assigns every
 * field, so screens should read them only after load has run.
 */
package com.norsalix.finddifferencerooms;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;

public class Assets {
	public static Sprite mouseFrame1, mouseFrame2;
	public static Sound
		winSound, winGameSound,
		loseSound, loseGameSound;
	public static Sound buttonPressSound;
	public static BitmapFont johnHancockFont;
	public static Sprite
		starOutline,
		circleOutline,
		circleOutline2,
		bulbOff,
		bulbOn,
		hintOff,
		hintOn,
		white,
		title,
		background,
		start,
		topApps,
		next,
		resume,
		fault,
		soundOn,
		soundOff,
		home,
		retry,
		newGame,
		greenStar,
		highscore,
		gameOver,
		youveWon,
		moreGames,
		star;
}

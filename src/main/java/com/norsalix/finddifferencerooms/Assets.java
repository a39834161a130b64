package com.norsalix.finddifferencerooms;

public class Assets {
	public static com.badlogic.gdx.graphics.g2d.e mouseFrame1, mouseFrame2;
	public static com.badlogic.gdx.b.b
		winSound, winGameSound,
		loseSound, loseGameSound;
	public static com.badlogic.gdx.b.b buttonPressSound;
	public static com.badlogic.gdx.graphics.g2d.b johnHancockFont;
	public static com.badlogic.gdx.graphics.g2d.e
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

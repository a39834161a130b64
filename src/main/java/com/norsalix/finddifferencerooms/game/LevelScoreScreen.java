/*
 * Shows the level's score under a winning banner, then offers a new game or a link-out. Each
 * update() handles touches, re-applies fixed widget positions, steps scoreCounter and writes its
 * score into the value label. Once score equals target, both buttons become visible. render()
 * draws the widget list first, then the banner and a black rule on top, with no cursor.
 */
package com.norsalix.finddifferencerooms.game;

import com.norsalix.AdListener;
import com.norsalix.AtlasHelper;
import com.norsalix.RoomScore;
import com.norsalix.Viewport;
import com.norsalix.finddifferencerooms.Assets;
import com.norsalix.finddifferencerooms.GameState;
import com.norsalix.ui.ImageWidget;
import com.norsalix.ui.TextWidget;
import com.norsalix.ui.WidgetList;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;

public class LevelScoreScreen extends Viewport {
	public RoomScore scoreCounter = new RoomScore(0);
	
	public GameState game;
	
	WidgetList stage;
	TextWidget scoreLabel;
	TextWidget scoreValueLabel;
	
	ImageWidget newGameButton;
	ImageWidget topAppsButton;

	@Override
	public void update() {
		stage.handleTouch(input, this);
		
		scoreLabel.x = 250;
		scoreLabel.y = 150;
		scoreLabel.width = 250;
		scoreLabel.height = 250;
		
		scoreValueLabel.x = 450;
		scoreValueLabel.y = 150;
		scoreValueLabel.width = 250;
		scoreValueLabel.height = 250;
		
		newGameButton.width = 195;
		newGameButton.height = 68;
		// Centres the 195-wide button on x = 620 (left edge 522.5); Top Apps below is centred on x
		// = 280 (left edge 116.5).
		newGameButton.x = 620.0f - (newGameButton.width * 0.5f);
		newGameButton.y = 580;
		
		topAppsButton.width = 327;
		topAppsButton.height = 68;
		topAppsButton.x = 280.0f - (topAppsButton.width * 0.5f);
		topAppsButton.y = 580;

		// calculate() runs every frame, so the shown number follows the counter as it moves toward
		// its target.
		scoreCounter.calculate();
		scoreValueLabel.setText(AtlasHelper.formatNumber(scoreCounter.score, false));
		
		// Only turns visibility on, so once both buttons appear they stay shown.
		if(scoreCounter.target == scoreCounter.score) {
			topAppsButton.visible = true;
			newGameButton.visible = true;
		}
		
	}

	public LevelScoreScreen(GameState g) {
		enabled = true;
		game = g;

		stage = new WidgetList();
		
		scoreLabel = new TextWidget("Score:", Assets.johnHancockFont);
		scoreLabel.tint.set(0, 0, 0, 1);
		stage.add(scoreLabel);
		
		scoreValueLabel = new TextWidget("", Assets.johnHancockFont);
		scoreValueLabel.tint.set(0, 0, 0, 1);
		stage.add(scoreValueLabel);
		
		newGameButton = new ImageWidget(new AdListener() {
			@Override
			public void run() {
				game.playSound(Assets.buttonPressSound);
				// restart() comes before saveState(), so the new game, not the finished one, is
				// stored before GameScreen opens.
				game.restart();
				game.saveState();
				setScreen(new GameScreen(game));
			}
		}, Assets.newGame, null);
		newGameButton.visible = false;
		stage.add(newGameButton);
		
		topAppsButton = new ImageWidget(new AdListener() {
			@Override
			public void run() {
				game.playSound(Assets.buttonPressSound);
				game.onTopApps.run();
			}
		}, Assets.topApps, null);
		topAppsButton.visible = false;
		stage.add(topAppsButton);
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		batch.begin();
		
		stage.render(batch, originX, originY);
		
		// Drawn after stage.render, so this banner lands over any widget it overlaps.
		Assets.youveWon.setPosition(200, 50);
		Assets.youveWon.draw(batch);

		// The shared white sprite is tinted black right before drawing and stretched into a 550 x
		// 7 bar starting at (100, 280).
		Assets.white.setColor(0, 0, 0, 1);
		Assets.white.setBounds(100, 280, 550, 7);
		Assets.white.draw(batch);
		
		batch.end();
	}
}

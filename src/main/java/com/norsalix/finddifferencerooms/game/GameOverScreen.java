/*
 * Shows the end-of-game score and offers a retry or a link-out. Each update() handles touches,
 * lays out the widgets, advances scoreCounter and copies its score into the value label. render()
 * paints the header sprite, the widget list and, on desktop only, a cursor. The two buttons start
 * hidden; update() shows them once the counter's score equals its target, and nothing in this
 * class hides them again.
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
import com.badlogic.gdx.graphics.g2d.Sprite;

public class GameOverScreen extends Viewport {
	/**
	 * Read and stepped on every update(); because it is public, its values can be set from outside
	 * before the screen runs.
	 */
	public RoomScore scoreCounter = new RoomScore(0);
	
	public GameState game;
	
	WidgetList stage;
	TextWidget scoreLabel;
	TextWidget scoreValueLabel;
	
	ImageWidget retryButton;
	ImageWidget topAppsButton;

	@Override
	public void update() {
		stage.handleTouch(input, this);
		
		scoreLabel.x = 250;
		scoreLabel.y = 250;
		scoreLabel.width = 250;
		scoreLabel.height = 250;
		
		scoreValueLabel.x = 450;
		scoreValueLabel.y = 250;
		scoreValueLabel.width = 250;
		scoreValueLabel.height = 250;
		
		retryButton.width = 195;
		retryButton.height = 68;
		// Centres the 195-wide button on x = 620, so its left edge sits at 620 - 97.5 = 522.5.
		retryButton.x = 620.0f - (retryButton.width * 0.5f);
		retryButton.y = 580;
		
		topAppsButton.width = 327;
		topAppsButton.height = 68;
		// Centres the 327-wide button on x = 280, giving a left edge of 280 - 163.5 = 116.5.
		topAppsButton.x = 280.0f - (topAppsButton.width * 0.5f);
		topAppsButton.y = 580;

		scoreCounter.calculate();
		scoreValueLabel.setText(AtlasHelper.formatNumber(scoreCounter.score, false));

		// Visibility is only ever switched on here, so the buttons stay shown once the count has
		// finished.
		if(scoreCounter.target == scoreCounter.score) {
			topAppsButton.visible = true;
			retryButton.visible = true;
		}
	}

	/**
	 * Builds the labels in black and both buttons hidden; their sizes and positions are applied
	 * later, in update().
	 */
	public GameOverScreen(GameState g) {
		enabled = true;
		game = g;

		stage = new WidgetList();
		
		scoreLabel = new TextWidget("Score:", Assets.johnHancockFont);
		scoreLabel.tint.set(0, 0, 0, 1);
		stage.add(scoreLabel);
		
		scoreValueLabel = new TextWidget("", Assets.johnHancockFont);
		scoreValueLabel.tint.set(0, 0, 0, 1);
		stage.add(scoreValueLabel);
		
		retryButton = new ImageWidget(new AdListener() {
			@Override
			public void run() {
				game.playSound(Assets.buttonPressSound);
				game.restart();
				// Saved after restart(), so the stored state is the one restart() produced rather
				// than the finished game.
				game.saveState();
				setScreen(new GameScreen(game));
			}
		}, Assets.retry, null);
		retryButton.visible = false;
		stage.add(retryButton);
		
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
		
		Assets.gameOver.setPosition(240, 50);
		Assets.gameOver.draw(batch);

		stage.render(batch, originX, originY);

		if (AtlasHelper.platform == AtlasHelper.PlatformType.DESKTOP) {
			Sprite cursorSprite = Assets.mouseFrame1;
			if(input.isPressed()) cursorSprite = Assets.mouseFrame2;
			
			cursorSprite.setSize(64, 64);
			// The 16-unit offset and the toWorld conversion put the 64-unit cursor sprite in world
			// space near the pointer; it is drawn after the stage so it sits above the buttons.
			cursorSprite.setPosition(toWorldX(input.x - 16), toWorldY(input.y - 16));
			cursorSprite.draw(batch);
		}

		batch.end();
	}
}

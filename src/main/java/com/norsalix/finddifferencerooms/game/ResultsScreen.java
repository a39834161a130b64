/*
 * Tallies a level's results: score, game bonus and time bonus count up one after another, with a
 * running total below a separator. Each update() handles touches, re-applies fixed positions,
 * steps the counters and writes their current values into the labels. The second and third
 * counters advance only after the one before has reached its target. When the time-bonus counter
 * reaches its target, Next and Top Apps appear; Next saves and opens a new GameScreen on the same
 * game without restarting it.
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

public class ResultsScreen extends Viewport {
	/**
	 * These three counters feed the Score, Game and Time bonus rows; they are public so their
	 * values can be set from outside, and only update() steps them.
	 */
	public RoomScore scoreCounter = new RoomScore(0);
	public RoomScore bonusCounter = new RoomScore(0);
	public RoomScore timeBonusCounter = new RoomScore(0);
	
	public GameState game;
	
	WidgetList stage;
	TextWidget scoreLabel;
	TextWidget scoreValueLabel;
	
	TextWidget gameLabel;
	TextWidget gameValueLabel;
	
	TextWidget timeBonusValueLabel;
	TextWidget timeBonusLabel;
	
	TextWidget totalLabel;
	TextWidget totalValueLabel;
	
	ImageWidget nextButton;
	ImageWidget topAppsButton;

	@Override
	public void update() {
		stage.handleTouch(input, this);
		
		scoreLabel.x = 250;
		scoreLabel.y = 130;
		scoreLabel.width = 250;
		scoreLabel.height = 250;
		
		scoreValueLabel.x = 450;
		scoreValueLabel.y = 130;
		scoreValueLabel.width = 250;
		scoreValueLabel.height = 250;
		
		gameLabel.x = 250;
		gameLabel.y = 200;
		gameLabel.width = 250;
		gameLabel.height = 250;
		
		gameValueLabel.x = 450;
		gameValueLabel.y = 200;
		gameValueLabel.width = 250;
		gameValueLabel.height = 250;
		
		timeBonusLabel.x = 95;
		timeBonusLabel.y = 270;
		timeBonusLabel.width = 250;
		timeBonusLabel.height = 250;
		
		timeBonusValueLabel.x = 450;
		timeBonusValueLabel.y = 270;
		timeBonusValueLabel.width = 250;
		timeBonusValueLabel.height = 250;
		
		totalLabel.x = 270;
		totalLabel.y = 360;
		totalLabel.width = 250;
		totalLabel.height = 250;
		
		totalValueLabel.x = 450;
		totalValueLabel.y = 360;
		totalValueLabel.width = 250;
		totalValueLabel.height = 250;
		
		nextButton.width = 195;
		nextButton.height = 68;
		// Centres the 195-wide Next on x = 620 (left edge 522.5); Top Apps below is centred on x =
		// 280 (left edge 116.5).
		nextButton.x = 620.0f - (nextButton.width * 0.5f);
		nextButton.y = 580;
		
		topAppsButton.width = 327;
		topAppsButton.height = 68;
		topAppsButton.x = 280.0f - (topAppsButton.width * 0.5f);
		topAppsButton.y = 580;
		
		// Each score counts up once the previous one has reached its target
		scoreCounter.calculate();
		scoreValueLabel.setText(AtlasHelper.formatNumber(scoreCounter.score, false));

		// Until the score has reached its target, bonusCounter is not stepped, so its label keeps
		// showing its starting value.
		if(scoreCounter.target == scoreCounter.score)
			bonusCounter.calculate();
		
		gameValueLabel.setText(AtlasHelper.formatNumber(bonusCounter.score, false));
		
		if(bonusCounter.target == bonusCounter.score)
			timeBonusCounter.calculate();

		timeBonusValueLabel.setText(AtlasHelper.formatNumber(timeBonusCounter.score, false));
		// The total adds the three live values, so it climbs along with them rather than jumping
		// to the final sum.
		totalValueLabel.setText(AtlasHelper.formatNumber(scoreCounter.score + bonusCounter.score + timeBonusCounter.score, false));

		// Only the last counter is checked here, and visibility is never reset, so the buttons
		// stay up once they appear.
		if(timeBonusCounter.target == timeBonusCounter.score) {
			topAppsButton.visible = true;
			nextButton.visible = true;
		}
	}

	/**
	 * Creates each label in black and both buttons hidden; all sizes and positions are left to
	 * update().
	 */
	public ResultsScreen(GameState g) {
		enabled = true;
		game = g;
		
		stage = new WidgetList();
		
		scoreLabel = new TextWidget("Score:", Assets.johnHancockFont);
		scoreLabel.tint.set(0, 0, 0, 1);
		stage.add(scoreLabel);

		scoreValueLabel = new TextWidget("", Assets.johnHancockFont);
		scoreValueLabel.tint.set(0, 0, 0, 1);
		stage.add(scoreValueLabel);
		
		gameLabel = new TextWidget("Game:", Assets.johnHancockFont);
		gameLabel.tint.set(0, 0, 0, 1);
		stage.add(gameLabel);

		gameValueLabel = new TextWidget("", Assets.johnHancockFont);
		gameValueLabel.tint.set(0, 0, 0, 1);
		stage.add(gameValueLabel);
		
		timeBonusValueLabel = new TextWidget("", Assets.johnHancockFont);
		timeBonusValueLabel.tint.set(0, 0, 0, 1);
		stage.add(timeBonusValueLabel);
		
		timeBonusLabel = new TextWidget("Time bonus:", Assets.johnHancockFont);
		timeBonusLabel.tint.set(0, 0, 0, 1);
		stage.add(timeBonusLabel);
		
		totalLabel = new TextWidget("Total:", Assets.johnHancockFont);
		totalLabel.tint.set(0, 0, 0, 1);
		stage.add(totalLabel);
		
		totalValueLabel = new TextWidget("", Assets.johnHancockFont);
		totalValueLabel.tint.set(0, 0, 0, 1);
		stage.add(totalValueLabel);
		
		nextButton = new ImageWidget(new AdListener() {
			@Override
			public void run() {
				game.playSound(Assets.buttonPressSound);
				// Saves without calling restart(), so the next GameScreen continues the current
				// game.
				game.saveState();
				setScreen(new GameScreen(game));
			}
		}, Assets.next, null);
		nextButton.visible = false;
		stage.add(nextButton);
		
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
		
		// Widgets are drawn first, so the header sprite and bar below land on top of them.
		stage.render(batch, originX, originY);
		
		Assets.highscore.setPosition(240, 50);
		Assets.highscore.draw(batch);

		Assets.white.setColor(0, 0, 0, 1);
		// The black bar at y = 330 lies between the Time bonus row (y = 270) and the Total row (y
		// = 360).
		Assets.white.setBounds(100, 330, 550, 7);
		Assets.white.draw(batch);
		
		if (AtlasHelper.platform == AtlasHelper.PlatformType.DESKTOP) {
			Sprite cursorSprite = Assets.mouseFrame1;
			if(input.isPressed()) cursorSprite = Assets.mouseFrame2;
			
			cursorSprite.setSize(64, 64);
			// The cursor is drawn last so it covers everything else; the pressed frame is used
			// while input is pressed.
			cursorSprite.setPosition(toWorldX(input.x - 16), toWorldY(input.y - 16));
			cursorSprite.draw(batch);
		}

		batch.end();
	}
}

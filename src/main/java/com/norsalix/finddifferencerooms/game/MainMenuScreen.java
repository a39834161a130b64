/*
 * Builds the title menu: Start, Resume, More Games and Top Apps buttons, plus the top high scores
 * over a scaled background. The constructor sets the clear colour and calls buildButtons(). That
 * method loads the saved game state first, because whether Resume shows depends on it. update()
 * dispatches touches and sleeps 10 ms per call. render() draws background, scores, title, buttons
 * and, on desktop, a cursor, in that back-to-front order.
 */
package com.norsalix.finddifferencerooms.game;

import com.norsalix.AdListener;
import com.norsalix.AtlasHelper;
import com.norsalix.Logger;
import com.norsalix.Viewport;
import com.norsalix.finddifferencerooms.Assets;
import com.norsalix.finddifferencerooms.GameState;
import com.norsalix.finddifferencerooms.ScoreEntry;
import com.norsalix.ui.ImageWidget;
import com.norsalix.ui.WidgetList;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Sprite;

public class MainMenuScreen extends Viewport {
	WidgetList stage;
	GameState game;

	public MainMenuScreen(GameState g) {
		enabled = true;
		game = g;

		// Set only here; render() clears without setting a colour, so it relies on this value.
		Gdx.gl.glClearColor(1, 1, 1, 1);

		buildButtons();
	}
	
	void buildButtons() {
		stage = new WidgetList();
		
		// Must run before showResume is computed, since hasSavedState() and finished are read from
		// the loaded state.
		game.loadState();

		ImageWidget moreGamesButton = new ImageWidget(new AdListener() {
			@Override
			public void run() {
				game.onMoreGames.run();
			}
		}, Assets.moreGames, null);
		moreGamesButton.width = 399;
		moreGamesButton.height = 37;
		// Centres the 399-wide button on x = 650: 650 - 199.5 = 450.5.
		moreGamesButton.x = 650.0f - (moreGamesButton.width * 0.5f);
		moreGamesButton.y = 270;
		stage.add(moreGamesButton);
		
		ImageWidget startButton = new ImageWidget(new AdListener() {
			@Override
			public void run() {
				game.playSound(Assets.buttonPressSound);
				game.restart();
				game.saveState();
				setScreen(new GameScreen(game));
			}
		}, Assets.start, null);
		startButton.width = 327;
		startButton.height = 68;
		startButton.x = 650.0f - (startButton.width * 0.5f);
		startButton.y = 360;
		stage.add(startButton);
		
		// Resume is offered only for a saved game that has not finished.
		boolean showResume = game.hasSavedState() && !game.finished;
		ImageWidget resumeButton = new ImageWidget(new AdListener() {
			@Override
			public void run() {
				game.playSound(Assets.buttonPressSound);
				// Unlike Start, this keeps the current game and neither restarts nor saves it.
				setScreen(new GameScreen(game));
			}
		}, Assets.resume, null);
		resumeButton.width = 327;
		resumeButton.height = 68;
		// Uses startButton's width, which is also 327, so all three 327-wide buttons share the
		// left edge 486.5.
		resumeButton.x = 650.0f - (startButton.width * 0.5f);
		resumeButton.y = 460;
		stage.add(resumeButton);
		if (!showResume) {
			resumeButton.visible = false;
		}

		ImageWidget topAppsButton = new ImageWidget(new AdListener() {
			@Override
			public void run() {
				game.playSound(Assets.buttonPressSound);
				game.onTopApps.run();
			}
		}, Assets.topApps, null);
		topAppsButton.width = 327;
		topAppsButton.height = 68;
		topAppsButton.x = 650.0f - (startButton.width * 0.5f);
		// Without Resume, Top Apps moves up into Resume's 460 slot so no gap is left.
		if (showResume) {
			topAppsButton.y = 560;
		} else {
			topAppsButton.y = 460;
		}
		stage.add(topAppsButton);
	}

	@Override
	public void update() {
		stage.handleTouch(input, this);

		try {
			// Sleeping 10 ms per update caps how fast the menu loop spins; an interruption is only
			// logged.
			Thread.sleep(10);
		} catch (Exception e) {
			Logger.instance.error("ERROR: " + e.getMessage());
		}
	}
	
	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.begin();
		
		drawBackground(1.5f);
		
		// Shows at most five scores, fewer if the list is shorter, and none if it is empty.
		int len = Math.min(5, game.highScores.size());
		for(int i=0; i<len; i++) {
			ScoreEntry entry = game.highScores.get(i);
			// The shared font's colour is set per entry: black for a highlighted score, grey
			// otherwise.
			if(entry.highlighted) 
				Assets.johnHancockFont.setColor(0.0f, 0.0f, 0.0f, 1.0f);
			else 
				Assets.johnHancockFont.setColor(0.4f, 0.4f, 0.4f, 1.0f);
			// Rows step 70 units from y = 375, so the fifth row sits at 655.
			Assets.johnHancockFont.draw(batch, AtlasHelper.formatNumber(entry.score), 220, (i*70)+375);
		}

		// Centres the title horizontally on x = 450 whatever its width.
		Assets.title.setPosition(450 - (Assets.title.getWidth() * 0.5f), 40);
		Assets.title.draw(batch);

		stage.render(batch, originX, originY);
		
		if (AtlasHelper.platform == AtlasHelper.PlatformType.DESKTOP) {
			Sprite cursorSprite = Assets.mouseFrame1;
			if(input.isPressed()) cursorSprite = Assets.mouseFrame2;
			
			cursorSprite.setSize(64, 64);
			cursorSprite.setPosition(toWorldX(input.x - 16), toWorldY(input.y - 16));
			cursorSprite.draw(batch);
		}

		batch.end();
	}
	
	void drawBackground(float zoom) {
		// Scales the texture's pixel size and centres it on (450, 450); for example, a 600-wide
		// texture at zoom 1.5 becomes 900 wide with its left edge at 0.
		float width = Assets.background.getTexture().getWidth() * zoom;
		float height = Assets.background.getTexture().getHeight() * zoom;
		float y = 450;
		float x = 450;		
		Assets.background.setBounds(x - width * 0.5f, y - height * 0.5f, width, height);
		Assets.background.draw(batch);
	}
}

/*
 * libGDX application listener that loads content and levels on create. On each frame it runs the
 * current screen of a GameController with a fixed time step and then clears the input for that
 * frame.
 */
package com.norsalix.finddifferencerooms;

import com.norsalix.GameController;
import com.norsalix.Viewport;
import com.norsalix.finddifferencerooms.game.MainMenuScreen;
import com.badlogic.gdx.ApplicationAdapter;

public class GameScreen extends ApplicationAdapter {
    GameController controller;
    GameState gameState;

    public GameScreen(GameState gameState) {
        this.gameState = gameState;
    }

    @Override
    public void create() {
        // load must come first: it fills levels.layers before updatePositions and the main menu
        // screen run.
        gameState.load();
        gameState.levels.updatePositions();
        controller = new GameController(new MainMenuScreen(gameState));
    }

    @Override
    public void render() {
        controller.screen.update();
        // Always passes 1/60 s, about 0.0167, whatever the real frame time is.
        controller.screen.render( 1 / 60f );
        // Cleared after rendering, so each touch or key event is handled in one frame only.
        Viewport.input.action = Viewport.input.touchCount = 0;
        Viewport.input.keyCode = -1;
    }

    @Override
    public void resize(int width, int height) {
        controller.screen.resize(width, height);
    }

}

package com.norsalix.finddifferencerooms;

import com.norsalix.GameController;
import com.norsalix.Viewport;
import com.norsalix.finddifferencerooms.game.MainMenuScreen;
import com.badlogic.gdx.b_2;

public class GameScreen extends b_2 {
    GameController controller;
    GameState gameState;

    public GameScreen(GameState gameState) {
        this.gameState = gameState;
    }

    @Override
    public void a() {
        gameState.load();
        gameState.levels.updatePositions();
        controller = new GameController(new MainMenuScreen(gameState));
    }

    @Override
    public void b() {
        controller.screen.update();
        controller.screen.render( 1 / 60f );
        Viewport.input.action = Viewport.input.touchCount = 0;
        Viewport.input.keyCode = -1;
    }

    @Override
    public void a(int width, int height) {
        controller.screen.resize(width, height);
    }

}

package com.norsalix;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;

/** Holds the current screen, and fills the Point that the screens read from the engine's input. */
public class GameController implements InputProcessor {
	public Viewport screen;

	public GameController(Viewport first) {
		screen = first;
		// setScreen writes through this static, so it must be set before any screen changes.
		Viewport.controller = this;
		Gdx.input.setInputProcessor(this);
	}

	@Override
	public boolean keyDown(int keyCode) {
		Viewport.input.keyCode = keyCode;
		return true;
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		Point point = Viewport.input;
		point.x = x;
		point.y = y;
		point.action = 1;
		point.touchCount++;
		point.pressed = true;
		return true;
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		// Lifting keeps x, y, action and touchCount; it clears only pressed.
		Viewport.input.pressed = false;
		return true;
	}
}

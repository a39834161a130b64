package com.badlogic.gdx;

/** Stand-in for libGDX's InputProcessor: the events the Android backend stand-in delivers. */
public interface InputProcessor {
	/**
	 * libGDX's interface also declares keyUp, keyTyped, touchDragged, mouseMoved and scrolled.
	 */
	boolean keyDown(int keyCode);

	boolean touchDown(int x, int y, int pointer, int button);

	boolean touchUp(int x, int y, int pointer, int button);
}

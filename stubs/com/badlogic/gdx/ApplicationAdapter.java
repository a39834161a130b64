package com.badlogic.gdx;

/** Stand-in for libGDX's ApplicationAdapter: what the engine calls. */
public abstract class ApplicationAdapter {
	/**
	 * libGDX's ApplicationAdapter is not abstract: these have empty bodies, as do pause, resume
	 * and dispose.
	 */
	public abstract void create();

	public abstract void resize(int width, int height);

	/** renders one frame */
	public abstract void render();
}

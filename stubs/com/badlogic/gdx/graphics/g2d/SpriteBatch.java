package com.badlogic.gdx.graphics.g2d;

/** Stand-in for libGDX's SpriteBatch: draws nothing, but holds begin and end in order as libGDX does. */
public class SpriteBatch {
	boolean drawing;

	public void begin() {
		if (drawing)
			throw new IllegalStateException("SpriteBatch.end must be called before begin.");
		drawing = true;
	}

	public void end() {
		if (!drawing)
			throw new IllegalStateException("SpriteBatch.begin must be called before end.");
		drawing = false;
	}
}

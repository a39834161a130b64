package com.norsalix;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * A screen. Layouts are 900 units wide, centred on a 900 x 900 square, y down; the visible height is
 * 900 x screenHeight / screenWidth units.
 */
public abstract class Viewport {
	public static final float virtualWidth = 900;
	/** pixels */
	public static int screenWidth, screenHeight;
	/** the screen in pixels, and units a pixel */
	public static float baseWidth, baseHeight, scale;
	/** the units at the screen's top left corner */
	public static float originX, originY;
	public static final Point input = new Point();
	public static GameController controller;

	public SpriteBatch batch = new SpriteBatch();
	public SpriteBatch uiBatch = new SpriteBatch();
	public boolean autoClear;
	public boolean enabled;

	public abstract void update();

	public abstract void render(float delta);

	public void resize(int width, int height) {
		screenWidth = width;
		screenHeight = height;
		baseWidth = width;
		baseHeight = height;
		scale = virtualWidth / width;
		// For example, at 1800 x 1200 pixels the scale is 0.5, 600 units are visible and originY
		// is 150, which centres the square. originX stays 0 because the width fits exactly.
		originY = (virtualWidth - height * scale) * 0.5f;
	}

	public float toWorldX(float x) {
		return originX + x * scale;
	}

	public float toWorldY(float y) {
		return originY + y * scale;
	}

	public void setScreen(Viewport screen) {
		// A GameController must exist first, since its constructor sets controller.
		controller.screen = screen;
	}
}

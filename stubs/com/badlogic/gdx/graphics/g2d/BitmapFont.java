package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;

/** Stand-in for libGDX's BitmapFont: measures text with one advance a character, draws nothing. */
public class BitmapFont {
	public static class TextBounds {
		public float width, height;
	}

	static final float ADVANCE = 24, LINE_HEIGHT = 40;

	final Sprite page;
	final Color color = new Color(1, 1, 1, 1);

	public BitmapFont(Sprite page) {
		this.page = page;
	}

	public void setColor(Color tint) {
		setColor(tint.r, tint.g, tint.b, tint.a);
	}

	public void setColor(float r, float g, float b, float a) {
		color.set(r, g, b, a);
	}

	public TextBounds getBounds(String text) {
		TextBounds bounds = new TextBounds();
		bounds.width = ADVANCE * text.length();
		// Height is a fixed 40 whatever the text, while libGDX's BitmapFont gives the font's cap
		// height.
		bounds.height = LINE_HEIGHT;
		return bounds;
	}

	public void draw(SpriteBatch batch, String text, float x, float y) {
	}
}

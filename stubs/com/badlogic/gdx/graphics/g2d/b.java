package com.badlogic.gdx.graphics.g2d;

/** Stand-in for libGDX's BitmapFont (ProGuard name g2d.b): measures text with one advance a character, draws nothing. */
public class b {
	/** TextBounds */
	public static class c {
		public float a, b;
	}

	static final float ADVANCE = 24, LINE_HEIGHT = 40;

	final Sprite page;
	final com.badlogic.gdx.graphics.b color = new com.badlogic.gdx.graphics.b(1, 1, 1, 1);

	public b(Sprite page) {
		this.page = page;
	}

	/** setColor */
	public void a(com.badlogic.gdx.graphics.b tint) {
		setColor(tint.r, tint.g, tint.b, tint.a);
	}

	public void setColor(float r, float g, float b, float a) {
		color.set(r, g, b, a);
	}

	/** getBounds */
	public c a(String text) {
		c bounds = new c();
		bounds.a = ADVANCE * text.length();
		bounds.b = LINE_HEIGHT;
		return bounds;
	}

	/** draw */
	public void a(SpriteBatch batch, String text, float x, float y) {
	}

	public void draw(SpriteBatch batch, String text, float x, float y) {
		a(batch, text, x, y);
	}
}

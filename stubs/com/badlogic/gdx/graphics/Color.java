package com.badlogic.gdx.graphics;

/** Stand-in for libGDX's Color. */
public class Color {
	public float r, g, b, a;

	public Color(float r, float g, float b, float a) {
		set(r, g, b, a);
	}

	/**
	 * Values are stored unclamped, whereas libGDX's set clamps each one to 0..1.
	 */
	public Color set(float r, float g, float b, float a) {
		this.r = r;
		this.g = g;
		this.b = b;
		this.a = a;
		return this;
	}
}

package com.badlogic.gdx.graphics;

/** Stand-in for libGDX's Color (ProGuard name graphics.b). */
public class b {
	public float r, g, b, a;

	public b(float r, float g, float b, float a) {
		set(r, g, b, a);
	}

	/** set */
	public b a(float r, float g, float b, float a) {
		return set(r, g, b, a);
	}

	public b set(float r, float g, float b, float a) {
		this.r = r;
		this.g = g;
		this.b = b;
		this.a = a;
		return this;
	}
}

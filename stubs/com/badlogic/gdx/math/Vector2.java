package com.badlogic.gdx.math;

/** Stand-in for libGDX's Vector2. */
public class Vector2 {
	public float x, y;

	public Vector2() {
	}

	public Vector2(float x, float y) {
		set(x, y);
	}

	public Vector2 set(float x, float y) {
		this.x = x;
		this.y = y;
		return this;
	}

	public Vector2 set(Vector2 v) {
		return set(v.x, v.y);
	}

	/** rotates by degrees */
	public Vector2 rotate(float degrees) {
		double radians = Math.toRadians(degrees);
		double cos = Math.cos(radians), sin = Math.sin(radians);
		return set((float) (x * cos - y * sin), (float) (x * sin + y * cos));
	}

	public Vector2 add(Vector2 v) {
		return set(x + v.x, y + v.y);
	}

	public Vector2 scl(float scalar) {
		return set(x * scalar, y * scalar);
	}
}

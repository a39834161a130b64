package com.badlogic.gdx.math;

/** Stand-in for libGDX's Vector2, with x and y under ProGuard's names d and e. */
public class Vector2 {
	public float d, e;

	public Vector2() {
	}

	public Vector2(float x, float y) {
		a(x, y);
	}

	/** set */
	public Vector2 a(float x, float y) {
		d = x;
		e = y;
		return this;
	}

	/** set */
	public Vector2 a(Vector2 v) {
		return a(v.d, v.e);
	}

	/** rotate by degrees */
	public Vector2 b(float degrees) {
		double radians = Math.toRadians(degrees);
		double cos = Math.cos(radians), sin = Math.sin(radians);
		return a((float) (d * cos - e * sin), (float) (d * sin + e * cos));
	}

	public Vector2 add(Vector2 v) {
		return a(d + v.d, e + v.e);
	}

	public Vector2 scl(float scalar) {
		return a(d * scalar, e * scalar);
	}
}

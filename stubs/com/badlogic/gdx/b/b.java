package com.badlogic.gdx.b;

/** Stand-in for libGDX's Sound (ProGuard name b.b): this machine plays nothing. */
public class b {
	/** play */
	public void a() {
	}
}

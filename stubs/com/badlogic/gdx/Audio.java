package com.badlogic.gdx;

/** Stand-in for libGDX's Audio: a sound must be there to be made, and is never heard. */
public class Audio {
	/** newSound */
	public com.badlogic.gdx.b.b a(com.badlogic.gdx.c.a file) {
		if (!file.c())
			throw new RuntimeException("Couldn't load sound: " + file);
		return new com.badlogic.gdx.b.b();
	}
}

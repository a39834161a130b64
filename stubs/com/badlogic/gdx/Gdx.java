package com.badlogic.gdx;

import com.badlogic.gdx.graphics.GL20;

/** Stand-in for libGDX's Gdx: the engine's statics, set by the Android backend stand-in. */
public class Gdx {
	public static GL20 gl;
	public static Files files;
	public static Audio audio;
	public static Input input;
}

package com.badlogic.gdx.audio;

/** Stand-in for libGDX's Sound: this machine plays nothing. */
public class Sound {
	public void play() {
	}
}

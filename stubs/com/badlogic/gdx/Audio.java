package com.badlogic.gdx;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;

/** Stand-in for libGDX's Audio: a sound must be there to be made, and is never heard. */
public class Audio {
	public Sound newSound(FileHandle file) {
		if (!file.exists())
			throw new RuntimeException("Couldn't load sound: " + file);
		return new Sound();
	}
}

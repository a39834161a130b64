package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for libGDX's TextureAtlas: the packed images by name. */
public class TextureAtlas {
	final Map<String, Texture> regions;

	TextureAtlas(Map<String, Texture> regions) {
		this.regions = new HashMap<String, Texture>(regions);
	}

	public Texture findRegion(String name) {
		return regions.get(name);
	}
}

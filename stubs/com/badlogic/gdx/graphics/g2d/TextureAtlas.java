package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.k;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for libGDX's TextureAtlas: the packed images by name. */
public class TextureAtlas {
	final Map<String, k> regions;

	TextureAtlas(Map<String, k> regions) {
		this.regions = new HashMap<String, k>(regions);
	}

	public k findRegion(String name) {
		return regions.get(name);
	}
}

package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.k;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for libGDX's PixmapPacker: keeps the images packed by name for the atlas it makes. */
public class PixmapPacker {
	final Map<String, k> images = new HashMap<String, k>();

	public void pack(String name, k image) {
		images.put(name, image);
	}

	/** generateTextureAtlas */
	public TextureAtlas a(k.a minFilter, k.a magFilter, boolean useMipMaps) {
		return new TextureAtlas(images);
	}
}

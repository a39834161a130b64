package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for libGDX's PixmapPacker: keeps the images packed by name for the atlas it makes. */
public class PixmapPacker {
	final Map<String, Texture> images = new HashMap<String, Texture>();

	public void pack(String name, Texture image) {
		images.put(name, image);
	}

	/**
	 * Both filters and mipmaps are ignored.
	 */
	public TextureAtlas generateTextureAtlas(Texture.TextureFilter minFilter, Texture.TextureFilter magFilter, boolean useMipMaps) {
		return new TextureAtlas(images);
	}
}

package com.badlogic.gdx.graphics;

import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/** Stand-in for libGDX's Texture (ProGuard name graphics.k): reads its image's size and uploads nothing. */
public class k {
	/** TextureFilter */
	public enum a {
		Linear,
		MipMapLinearLinear
	}

	final int width, height;

	public k(com.badlogic.gdx.c.a file) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = file.b()) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load file: " + file, e);
		}
		width = options.outWidth;
		height = options.outHeight;
	}

	/** getWidth */
	public int k() {
		return width;
	}

	/** getHeight */
	public int l() {
		return height;
	}
}

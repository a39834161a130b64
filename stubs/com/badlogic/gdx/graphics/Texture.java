package com.badlogic.gdx.graphics;

import android.graphics.BitmapFactory;

import com.badlogic.gdx.files.FileHandle;

import java.io.IOException;
import java.io.InputStream;

/** Stand-in for libGDX's Texture: reads its image's size and uploads nothing. */
public class Texture {
	public enum TextureFilter {
		Linear,
		MipMapLinearLinear
	}

	final int width, height;

	public Texture(FileHandle file) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = file.read()) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load file: " + file, e);
		}
		// An undecodable image leaves a width and height of -1 here, whereas libGDX throws.
		width = options.outWidth;
		height = options.outHeight;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}

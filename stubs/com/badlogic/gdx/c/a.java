package com.badlogic.gdx.c;

import android.content.res.AssetManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Stand-in for libGDX's FileHandle (ProGuard name c.a): a bundled asset, or a file of the app's own. */
public class a {
	final AssetManager assets;
	final String path;
	final File file;

	public a(AssetManager assets, String path) {
		this.assets = assets;
		this.path = path;
		this.file = null;
	}

	public a(File file) {
		this.assets = null;
		this.path = file.getPath();
		this.file = file;
	}

	/** read */
	public InputStream b() {
		try {
			return file == null ? assets.open(path) : new FileInputStream(file);
		} catch (IOException e) {
			throw new RuntimeException("Error reading file: " + path, e);
		}
	}

	/** write */
	public OutputStream a(boolean append) {
		try {
			return new FileOutputStream(file, append);
		} catch (IOException e) {
			throw new RuntimeException("Error writing file: " + path, e);
		}
	}

	/** exists */
	public boolean c() {
		if (file != null)
			return file.exists();
		try {
			assets.open(path).close();
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	@Override
	public String toString() {
		return path;
	}
}

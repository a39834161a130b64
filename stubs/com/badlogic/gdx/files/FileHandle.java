package com.badlogic.gdx.files;

import android.content.res.AssetManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Stand-in for libGDX's FileHandle: a bundled asset, or a file of the app's own. */
public class FileHandle {
	final AssetManager assets;
	final String path;
	final File file;

	public FileHandle(AssetManager assets, String path) {
		this.assets = assets;
		this.path = path;
		this.file = null;
	}

	public FileHandle(File file) {
		this.assets = null;
		this.path = file.getPath();
		this.file = file;
	}

	public InputStream read() {
		try {
			return file == null ? assets.open(path) : new FileInputStream(file);
		} catch (IOException e) {
			throw new RuntimeException("Error reading file: " + path, e);
		}
	}

	public OutputStream write(boolean append) {
		try {
			// An asset handle has a null file here, so writing fails with a null error, whereas
			// libGDX refuses writes to internal files with its own exception.
			return new FileOutputStream(file, append);
		} catch (IOException e) {
			throw new RuntimeException("Error writing file: " + path, e);
		}
	}

	public boolean exists() {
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

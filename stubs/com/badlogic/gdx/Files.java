package com.badlogic.gdx;

import android.content.Context;

import com.badlogic.gdx.files.FileHandle;

import java.io.File;

/** Stand-in for libGDX's Files: internal files are the app's bundled assets, local ones its private files. */
public class Files {
	final Context context;

	public Files(Context context) {
		this.context = context;
	}

	public FileHandle internal(String path) {
		return new FileHandle(context.getAssets(), path);
	}

	public FileHandle local(String path) {
		return new FileHandle(new File(context.getFilesDir(), path));
	}
}

package com.badlogic.gdx;

import android.content.Context;

import java.io.File;

/** Stand-in for libGDX's Files: internal files are the app's bundled assets, local ones its private files. */
public class Files {
	final Context context;

	public Files(Context context) {
		this.context = context;
	}

	/** internal */
	public com.badlogic.gdx.c.a b(String path) {
		return new com.badlogic.gdx.c.a(context.getAssets(), path);
	}

	/** local */
	public com.badlogic.gdx.c.a c(String path) {
		return new com.badlogic.gdx.c.a(new File(context.getFilesDir(), path));
	}
}

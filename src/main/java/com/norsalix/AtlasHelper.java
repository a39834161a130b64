/*
 * Gathers helpers that the game's code shares: loading textures from bundled files, looking up
 * sprites and fonts in one shared atlas, random numbers, number formatting and opening the store.
 * addImage feeds this instance's packer. getRegion and getFont read the static textureAtlas, so
 * that field must be set before either is called. The random helpers all draw from one static
 * Random.
 */
package com.norsalix;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.PixmapPacker;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import java.util.Random;

public class AtlasHelper {
	static public enum PlatformType {
		ANDROID,
		DESKTOP
	}

	public static PlatformType platform;
	public static TextureAtlas textureAtlas;
	public static Random random = new Random();
	public PixmapPacker packer = new PixmapPacker();

	public AtlasHelper(int pageWidth, int pageHeight, Texture.TextureFilter filter, boolean mipMaps) {
		// the stand-in's packer keeps whole images, so pages and filters are the renderer's business
	}

	public void addImage(String file, String name) {
		// The file is loaded from the app's internal (bundled) files first, and the texture is
		// then packed under the given name.
		packer.pack(name, loadTexture(file));
	}

	public Sprite getRegion(String name) {
		// Each call wraps the found region in a new Sprite, so callers can move or tint their own
		// copy without affecting others.
		return new Sprite(textureAtlas.findRegion(name));
	}

	public BitmapFont getFont(String name, String fntFile) {
		return new BitmapFont(getRegion(name));
	}

	public static Texture loadTexture(String file) {
		return new Texture(Gdx.files.internal(file));
	}

	public static int randomInt(int min, int max) {
		// Both ends are inclusive: randomInt(2, 5) is 2 + nextInt(4), so one of 2 to 5. If max is
		// below min, the bound is zero or less and nextInt throws.
		return min + random.nextInt(max - min + 1);
	}

	public static float randomFloat(float max) {
		// The result runs from 0 up to, but not including, max, because nextFloat is always below
		// 1.
		return random.nextFloat() * max;
	}

	public static float randomFloat(float min, float max) {
		return min + randomFloat(max - min);
	}

	public static String formatNumber(int value) {
		return formatNumber(value, true);
	}

	public static String formatNumber(int value, boolean grouped) {
		return grouped ? formatLocalized(value) : Integer.toString(value);
	}

	public static String formatLocalized(long value) {
		// %,d groups digits by the default locale: 1234567 gives 1,234,567 in an English locale.
		return String.format("%,d", value);
	}

	public static String formatError(String where, Exception e) {
		return where + ": " + e;
	}

	/** the store's page of the publisher's games */
	public static void showMoreGames(Activity activity) {
		// The market scheme needs a store app to handle it; with none installed, startActivity
		// throws ActivityNotFoundException.
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Norsalix")));
	}
}

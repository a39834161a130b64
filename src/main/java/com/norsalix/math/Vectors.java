/*
 * Bundles three Vector2 instances whose references are fixed but whose component values callers
 * may overwrite.
 */
package com.norsalix.math;

import com.badlogic.gdx.math.Vector2;

public class Vectors {
	public final Vector2 first  = new Vector2();
	public final Vector2 second = new Vector2();
	public final Vector2 third  = new Vector2();
}

package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.k;

/** Stand-in: ProGuard's short name for Sprite. */
public class e extends Sprite {
	public e(k texture) {
		super(texture);
	}
}

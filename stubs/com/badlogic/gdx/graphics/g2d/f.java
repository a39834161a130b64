package com.badlogic.gdx.graphics.g2d;

/** Stand-in: ProGuard's short name for SpriteBatch. */
public class f extends SpriteBatch {
}

package com.badlogic.gdx;

/** Stand-in: ProGuard's short name for Gdx. */
public class f extends Gdx {
}

package com.badlogic.gdx.backends.android;

/** Stand-in for libGDX's AndroidApplicationConfiguration (ProGuard name c): nothing to set here. */
public class c {
}

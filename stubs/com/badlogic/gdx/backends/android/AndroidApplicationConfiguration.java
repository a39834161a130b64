package com.badlogic.gdx.backends.android;

/** Stand-in for libGDX's AndroidApplicationConfiguration: nothing to set here. */
public class AndroidApplicationConfiguration {
}

package com.norsalix;

/** A callback of the game and the ads, reached by run(). */
public abstract class AdListener implements Runnable {
}

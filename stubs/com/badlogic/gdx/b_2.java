package com.badlogic.gdx;

/** Stand-in for libGDX's ApplicationAdapter (ProGuard name b_2): what the engine calls. */
public abstract class b_2 {
	/** create */
	public abstract void a();

	/** resize */
	public abstract void a(int width, int height);

	/** render one frame */
	public abstract void b();
}

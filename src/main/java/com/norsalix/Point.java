package com.norsalix;

/** The touch and key state that every screen reads; GameController fills it, each frame spends it. */
public class Point {
	/** screen pixels */
	public int x, y;
	/** > 0 on the frame of a touch down */
	public int action;
	/** touch downs this frame */
	public int touchCount;
	/** the key pressed this frame, -1 for none */
	public int keyCode = -1;
	/**
	 * Package-private, so code outside com.norsalix reads it through isPressed().
	 */
	boolean pressed;

	/** a finger is down */
	public boolean isPressed() {
		return pressed;
	}
}

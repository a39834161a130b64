package com.norsalix;

/** A callback of the game and the ads: whichever of run, onClick or invoke is written is reached by run(). */
public abstract class AdListener implements Runnable {
	@Override
	public void run() {
		onClick();
	}

	public void onClick() {
		invoke();
	}

	public void invoke() {
	}
}

/*
 * Blocks whichever thread calls run for delay ms, then calls the listener on that same thread. An
 * interrupt ends the wait early and is logged, and the listener still runs.
 */
package com.norsalix;

/** Waits delay milliseconds, then runs the listener. */
public class DelayedCallback implements Runnable {
	final int delay;
	final AdListener listener;

	public DelayedCallback(int delay, AdListener listener) {
		this.delay = delay;
		this.listener = listener;
	}

	@Override
	public void run() {
		try {
			Thread.sleep(delay);
		} catch (InterruptedException e) {
			Logger.instance.error("ERROR: " + e.getMessage());
		}
		listener.run();
	}
}

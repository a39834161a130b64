/*
 * Sends log and error messages alike to the static sink, which can be swapped out.
 */
package com.norsalix;

public class Logger {
	public static Logger2 sink = new Logger2();
	public static final Logger instance = new Logger();

	public void log(String message) {
		sink.log(message);
	}

	public void error(String message) {
		sink.log(message);
	}
}

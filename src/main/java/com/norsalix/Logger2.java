/*
 * The default sink writes each message as one line on standard output.
 */
package com.norsalix;

public class Logger2 {
	public void log(String message) {
		System.out.println(message);
	}
}

/*
 * Declares only an empty nested Analytics class.
 */
package com.norsalix.connect;

public class GameClient {
	public static class Analytics {
	}
}

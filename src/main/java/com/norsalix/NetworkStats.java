/*
 * Holds two public byte arrays and has no behaviour of its own.
 */
package com.norsalix;

public class NetworkStats {
	public byte[] primary;
	public byte[] secondary;
}

package com.chartboost.sdk.Model;

/** Stand-in for Chartboost's error kinds: the stand-in never fails, so none is named. */
public class CBError {
	public enum CBImpressionError {
	}

	public enum CBClickError {
	}
}

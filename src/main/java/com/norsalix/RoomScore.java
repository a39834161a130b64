package com.norsalix;

/** A shown score that calculate() moves toward its target each frame, never past it. */
public class RoomScore {
	public int score;
	public int target;

	public RoomScore(int start) {
		score = start;
		target = start;
	}

	public void calculate() {
		// The step is an eighth of the gap, or 1 once the gap is under 8: going from 0 toward 100
		// steps 12, then 11.
		int step = (target - score) / 8;
		score += step != 0 ? step : Integer.signum(target - score);
	}
}

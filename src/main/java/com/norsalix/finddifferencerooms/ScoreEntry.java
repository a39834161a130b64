/*
 * A high-score row that writes itself to a data stream, reads itself back from one, and sorts by
 * score.
 */
package com.norsalix.finddifferencerooms;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class ScoreEntry implements Comparable<ScoreEntry>
{
	public int score;
	public boolean highlighted;

	public ScoreEntry()
	{
	}

	public ScoreEntry( int score, boolean highlighted )
	{
		this.score = score;
		this.highlighted = highlighted;
	}

	/**
	 * Writes a 4-byte int and then a 1-byte boolean; readFrom reads them in that order.
	 */
	public void writeTo( DataOutputStream os ) throws IOException
	{
		os.writeInt( score );
		os.writeBoolean( highlighted );
	}

	public void readFrom( DataInputStream is ) throws IOException
	{
		score = is.readInt();
		highlighted = is.readBoolean();
	}

	/**
	 * Ascending by score; GameScreen sorts and then reverses to get a best-first table.
	 */
	public int compareScore( ScoreEntry other )
	{
		if (score < other.score) return -1;
		if (score > other.score) return 1;
		return 0;
	}

	@Override
	public int compareTo( ScoreEntry other )
	{
		return compareScore( other );
	}
}

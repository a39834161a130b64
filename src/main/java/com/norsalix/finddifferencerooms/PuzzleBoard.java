/*
 * Keeps the score counters and the per-pair picture layers, and turns a tap into a found
 * difference. Each layer groups its hotspots by difference. findMatch measures the tap against
 * every hotspot and records a new find through markMatched, while getMatched and countMatched read
 * those records back. tick and timeBonus turn elapsed updates into a shrinking bonus, and reset
 * clears the counters and the finds.
 */
package com.norsalix.finddifferencerooms;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;

public class PuzzleBoard
{
	/**
	 * Result of one tap: group is -1 on a miss, distance is in scaled units, and alreadyMatched
	 * flags a difference found earlier; findMatch leaves index at 0.
	 */
	public class MatchResult
    {
        public final Vector2 point = new Vector2();
        public int group;
        public int index;
        public float distance = Float.POSITIVE_INFINITY;
        public boolean alreadyMatched;
    }

    public int score;
    public int bonus;
    public int hints;
    public int mistakes;
    public int ticks;

	public ArrayList<PuzzleLayer> layers = new ArrayList<PuzzleLayer>();

    public PuzzleBoard()
	{
	}

    public void reset()
    {
    	score = 0;
    	bonus = 0;
    	// A fresh game starts with 10 hints; GameScreen spends one per hint press.
    	hints = 10;
    	mistakes = 0;

    	ticks = 0;

    	for ( PuzzleLayer layer : layers )
    	{
    		layer.reset();
    	}
    }

	/**
	 * Scales each hotspot in place by its layer's left image size, so (0.5, 0.25) on an 800 by 600
	 * image becomes (400, 150); a second call would scale the points again.
	 */
	public void updatePositions()
	{
		int layer = 0;
		for ( PuzzleLayer l : layers )
		{
			for ( ArrayList<Vector2> hotspots : l.hotspots )
			{
				for ( Vector2 hotspot : hotspots )
				{
					hotspot.set(
							hotspot.x * layers.get( layer ).leftImage.getWidth(),
							hotspot.y * layers.get( layer ).leftImage.getHeight()
					);
				}
			}
			layer++;
		}
	}

    public MatchResult findMatch( final int layer, final float x, final float y, final float scaleX, final float scaleY )
    {
        // Measured in scaled units: with scale 2, a hotspot at (100, 100) and a tap at (120, 110)
        // give offsets 40 and 20, a distance of about 44.7, which is a hit.
        final float threshold = 55.0f;

        MatchResult result = new MatchResult();
        result.group = -1;
        result.point.set( x, y );
        result.index = 0;

    	int group = 0;
    	int matchGroup = -1;
    	int matchIndex = -1;
    	float distance = Float.POSITIVE_INFINITY;

    	for ( ArrayList<Vector2> hotspots : layers.get( layer ).hotspots )
    	{
    		int index = 0;

    		if ( getMatched( layer, group ) != -1 )
    		{
                // a group that was already found still counts as a hit, flagged as already matched
                for ( Vector2 hotspot : hotspots )
                {
                    final float dx = ( hotspot.x - x ) * scaleX;
                    final float dy = ( hotspot.y - y ) * scaleY;
                    final float d = (float)Math.sqrt( dx * dx + dy * dy );

                    if ( d < result.distance )
                    {
                        result.distance = d;
                        result.group = group;
                        result.alreadyMatched = true;
                    }

                    index++;
                }
                group++;
                continue;
    		}

    		for ( Vector2 hotspot : hotspots )
    		{
    			final float dx = ( hotspot.x - x ) * scaleX;
    			final float dy = ( hotspot.y - y ) * scaleY;
    			final float d = (float)Math.sqrt( dx * dx + dy * dy );

    			if ( d < distance )
    			{
    				distance = d;
    				matchGroup = group;
    				matchIndex = index;
    			}

    			index++;
    		}
    		group++;
    	}

    	// A near enough unfound hotspot wins even over a closer found one, and it is recorded
    	// here, so findMatch changes state as well as reporting.
    	if ( matchGroup != -1 && distance < threshold )
    	{
    		markMatched( layer, matchGroup, matchIndex );

            result.distance = distance;
            result.group = matchGroup;
            result.alreadyMatched = false;
    	}

        if ( result.distance > threshold )
        {
            result.group = -1;
        }

    	return result;
    }

    public void markMatched( final int layer, final int matchGroup, final int matchIndex )
    {
        while ( layers.get( layer ).matched.size() <= matchGroup )
    	{
    		layers.get( layer ).matched.get( matchGroup ).add( -1 );
    	}
    	layers.get( layer ).matched.get( matchGroup ).set( matchGroup, matchIndex );
    }

    /**
     * Pads the list with -1 until the slot being read exists, so an untouched group reports -1,
     * meaning unfound; this writes to matched even when called from drawing code.
     */
    public int getMatched( final int layer, final int matchGroup )
    {
    	while ( layers.get( layer ).matched.get( matchGroup ).size() <= matchGroup )
    	{
    		layers.get( layer ).matched.get( matchGroup ).add( -1 );
    	}
    	return layers.get( layer ).matched.get( matchGroup ).get( matchGroup );
    }

    public int countMatched( final int pairIndex )
    {
    	int result = 0;
    	for ( ArrayList<Integer> matched : layers.get( pairIndex ).matched )
    	{
    		for ( Integer index : matched )
    		{
	    		if ( index != -1 )
	    		{
	    			result++;
	    		}
    		}
    	}
    	return result;
    }

    public void tick()
    {
    	// The cap keeps 15 * ticks in timeBonus within int range: 15 * 100000000 is 1.5 billion.
    	if ( ticks < 100000000 )
    	{
    		ticks++;
    	}
    }

    public int timeBonus()
    {
    	// Integer maths: 3600 ticks give 7500 - 54000 / 36 = 6000, and the bonus reaches 0 at
    	// 18000 ticks.
    	return Math.max( 0, 7500 - 15 * ticks / 36 );
    }
}

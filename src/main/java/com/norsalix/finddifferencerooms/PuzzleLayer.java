/*
 * Holds one picture pair's state: its hotspots grouped by difference, the found-hotspot record per
 * group, the mistake marks and the two sprites. writeTo and readFrom save and restore only the
 * found records and the mistake marks, in the same order, and layers sort by level.
 */
package com.norsalix.finddifferencerooms;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class PuzzleLayer implements Comparable<PuzzleLayer>
{
    public int level;
    public ArrayList<ArrayList<Vector2>> hotspots = new ArrayList<ArrayList<Vector2>>();
    public ArrayList<ArrayList<Integer>> matched = new ArrayList<ArrayList<Integer>>();
    public ArrayList<Vector2> mistakeMarks = new ArrayList<Vector2>();
    public Sprite leftImage = new Sprite();
    public Sprite rightImage = new Sprite();

    /**
     * Creates five empty group lists, one per difference GameScreen expects; getMatched fills them
     * with -1 on demand.
     */
    public void reset()
    {
        matched.clear();
        for (int j = 0; j < 5; j++) {
            matched.add(new ArrayList<Integer>());
        }
        mistakeMarks.clear();
    }

    /**
     * Layout: the list count, then each list's length followed by its ints, then the mark count
     * and x,y float pairs; readFrom must mirror this order exactly.
     */
    public void writeTo( DataOutputStream os ) throws IOException
    {
        os.writeInt( matched.size() );
        for ( ArrayList<Integer> ints : matched )
        {
            os.writeInt( ints.size() );
            for ( Integer integer : ints )
            {
                os.writeInt( integer );
            }
        }
        os.writeInt( mistakeMarks.size() );
        for ( Vector2 point : mistakeMarks )
        {
            os.writeFloat(point.x);
            os.writeFloat(point.y);
        }
    }

    public void readFrom( DataInputStream is ) throws IOException
    {
        matched.clear();
        mistakeMarks.clear();
        int matchedCount = is.readInt();
        for ( int i = 0; i < matchedCount; i++ )
        {
            int count = is.readInt();
            ArrayList<Integer> ints = new ArrayList<Integer>();
            for ( int j = 0; j < count; j++ )
            {
                ints.add( is.readInt() );
            }
            matched.add( ints );
        }
        int pointCount = is.readInt();
        for ( int i = 0; i < pointCount; i++ )
        {
            // Java evaluates arguments left to right, so x is read before y, matching writeTo.
            Vector2 point = new Vector2( is.readFloat(), is.readFloat() );
            mistakeMarks.add( point );
        }
    }

    /**
     * Orders layers by ascending level.
     */
    public int compareLevel( PuzzleLayer other )
    {
        if (level < other.level) return -1;
        if (level > other.level) return 1;
        return 0;
    }

    @Override
    public int compareTo( PuzzleLayer other )
    {
        return compareLevel( other );
    }
}

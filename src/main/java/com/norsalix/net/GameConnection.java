/*
 * Holds client-side connection state: the target host, a connection state, retry and error
 * counters, a list of Priority entries and a set of permitted characters. The constructor swaps
 * the host on Android, builds the character set from letters, digits, punctuation and space, and
 * records connectTime. No socket work happens here: channel starts null and readBuffer has zero
 * capacity.
 */
package com.norsalix.net;

import com.norsalix.AtlasHelper;
import com.norsalix.NetworkStats;
import com.norsalix.connect.GameClient;

import java.nio.ByteBuffer;
import java.nio.channels.SocketChannel;
import java.util.ArrayList;
import java.util.HashSet;

public final class GameConnection {
    static public enum ConnectionState {
        NOTHING,
        CONNECTED,
        LOGGED_IN
    }

    public NetworkStats stats = new NetworkStats();
    /**
     * This default is replaced in the constructor when the platform is Android.
     */
    public String host = "192.168.2.222";
    public ConnectionState state = ConnectionState.NOTHING;
    public Handler handler = new DefaultHandler();
    public int retryCount = 0;
    public int errorCount = 0;
    public Priority nextPriority = null;
    public int lastId = -1;
    public String name = "";
    public int level = 0;
    public ArrayList<Priority> queue = new ArrayList<Priority>();
    public HashSet<Character> allowedChars = new HashSet<Character>();

    int pendingCount;
    SocketChannel channel = null;
    /**
     * Zero capacity, so it must be replaced before any bytes can be read into it.
     */
    ByteBuffer readBuffer = ByteBuffer.allocate(0);
    int lastPacketId = -1;
    long connectTime;
    ArrayList<GameClient.Analytics> analytics = new ArrayList<GameClient.Analytics>();
    int sentCount = 0;
    int receivedCount = 0;
    String token = "";

    public GameConnection() {
        if (AtlasHelper.platform == AtlasHelper.PlatformType.ANDROID) {
            host = "gameserver.example";
        }
        String chars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"
                + "`~!@#$%^&*()-=\\_+|:;'\"<>?,./ ";
        // Each character of the string is added once; the set drops any repeats.
        for (int i = 0; i < chars.length(); i++) {
            char c = chars.charAt(i);
            allowedChars.add(c);
        }
        // nanoTime is monotonic and only meaningful for measuring intervals, not as a wall-clock
        // time.
        connectTime = System.nanoTime();
        state = ConnectionState.NOTHING;
        pendingCount = 0;
    }
    
    static public final class Priority implements Comparable<Priority> {
        public int rank;

        public int compareTo(Priority o) {
            return compareByRank(o);
        }

        public int compareByRank(Priority tosort) {
            // Higher rank sorts first. Example: rank 5 compared with rank 2 gives −1, so sorting
            // puts 5 ahead of 2; equal ranks give 0.
            return (this.rank > tosort.rank ? -1 : (this.rank < tosort.rank ? 1 : 0));
        }
    }

    /**
     * As an inner class, each DefaultHandler is bound to the GameConnection that created it; it
     * adds nothing to Handler.
     */
    public class DefaultHandler implements Handler {
    }

    public interface Handler {
    }
}

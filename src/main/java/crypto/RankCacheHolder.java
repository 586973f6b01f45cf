/*
 * Process-wide rank cache shared through one static map.
 */
package crypto;

import dk.lantevik.highscore.RankCacheMap;

import java.util.Map;

public final class RankCacheHolder {
    public static final Map rankCache = new RankCacheMap();
}

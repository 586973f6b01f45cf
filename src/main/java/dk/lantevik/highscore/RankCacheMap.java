/*
 * HashMap subclass that adds nothing beyond a fixed serialVersionUID.
 */
package dk.lantevik.highscore;

import java.util.HashMap;

public final class RankCacheMap extends HashMap {

	private static final long serialVersionUID = 1L;

}

/*
 * Single shared store of rank data per map, created once with the display width and height.
 * getRanks returns one RankStore per map id and fills it from cached text. It starts a
 * RankFetchThread when that text is missing, fails to parse or is older than a week.
 * RankLoaderTask keeps one HighscoreClient per map id in the clients map.
 */
package crypto;

import android.util.Log;

import dk.lantevik.highscore.HighscorePreferenceManager;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public final class RankCache {

	private static RankCache instance;

	public final HashMap clients = new HashMap();

	private final HashMap loadedRanks = new HashMap();

	final int width;

	final int height;

	private RankCache(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public static synchronized RankCache getInstance() {
		if (instance == null) {
			instance = new RankCache(DisplayMetricsManager.getWidth(),
					DisplayMetricsManager.getHeight());
		}
		return instance;
	}

	public final RankStore getRanks(int mapId) {
		RankStore store = (RankStore) loadedRanks.get(mapId);
		if (store == null) {
			store = new RankStore();
			// The store is registered before any loading, so later calls for this map get the same
			// object while a fetch fills it.
			loadedRanks.put(mapId, store);
			String cachedRanks = HighscorePreferenceManager.getCachedRanks(mapId);
			if ("".equals(cachedRanks)) {
				// Text saved in preferences wins; the RankCacheHolder text is used only when the
				// saved value is empty.
				cachedRanks = (String) RankCacheHolder.rankCache.get(mapId);
			}
			boolean checkRanks = false;
			boolean validCache = false;
			if (cachedRanks != null && cachedRanks.length() > 0) {
				validCache = RankFetchThread.parseRanks(store, cachedRanks);
				if (Logger.verboseLogging) {
					Log.w("AirAttack", "CachedRanks: " + mapId + "="
							+ cachedRanks);
				}
			}
			Date cachedDate = HighscorePreferenceManager.getCachedRankDate(mapId);
			long ageMillis = Calendar.getInstance().getTimeInMillis()
					- cachedDate.getTime();
			// The limit is 1000·60·60·24·7 = 604,800,000 ms, so a cache 8 days old, or one that
			// fails to parse, starts a fetch.
			if (!validCache || ageMillis > 1000L * 60 * 60 * 24 * 7) {
				checkRanks = true;
			}
			if (checkRanks) {
				String queryString = HighscoreClient.buildQuery(mapId, width, height);
				String strUrl = "http://scores.example/highscore/php/getRanks.php?"
						+ queryString + "&numberOfRanks=4";
				try {
					URL url = new URL(strUrl);
					Thread fetchThread = new RankFetchThread(store, url, mapId);
					fetchThread.start();
				} catch (MalformedURLException e) {
					Log.e("AirAttack", "" + e.getMessage());
					e.printStackTrace();
				}
			}
		}
		return store;
	}
}

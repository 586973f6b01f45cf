/*
 * Background thread that downloads rank data, parses it into a RankStore, and caches the raw text
 * under its map id when the store ends up with data. Network errors leave the store as it was,
 * while any other exception is logged and clears it.
 */
package crypto;

import android.util.Log;

import dk.lantevik.highscore.HighscorePreferenceManager;

import java.io.IOException;
import java.net.URL;

public final class RankFetchThread extends Thread {

    private final RankStore store;
    private final URL url;
    private final int mapId;

    public RankFetchThread(RankStore store, URL url, int mapId) {
        this.store = store;
        this.url = url;
        this.mapId = mapId;
    }

    @Override
    public final void run() {
        try {
            StringBuffer result = HttpUtil.fetch(url);
            parseRanks(store, result.toString());
            if (store.hasData()) {
                HighscorePreferenceManager.cacheRanks(mapId, result.toString());
            }
        } catch (IOException e) {
        } catch (Exception e) {
            if (Logger.loggingEnabled)
                Log.e("AirAttack", "Url: " + url, e);
            store.clear();
        }
    }

    // Expects comma separated pairs of values followed by one final value.
    public static boolean parseRanks(RankStore store, String data) {
        // Returns false only when the text contains "Error". An empty first field stores nothing
        // but still returns true.
        boolean handled = false;
        if (!data.contains("Error")) {
            String[] parts = data.split(",");
            if (!parts[0].equals("")) {
                // Two fields make one pair and the last field is the final value:
                // "100,90,50,60,10" gives thresholds [100,50], percentiles [90,60] and 10. With
                // four fields, parts[2] is the final value and parts[3] is ignored.
                int[] thresholds = new int[(parts.length - 1) / 2];
                int[] percentiles = new int[thresholds.length];
                int pos = 0;
                try {
                    for (int i = 0; pos < parts.length - 1 && i < thresholds.length; i++) {
                        thresholds[i] = Integer.parseInt(parts[pos++].trim());
                        percentiles[i] = Integer.parseInt(parts[pos++].trim());
                    }
                    // trim also strips the trailing newline that HttpUtil.fetch adds to the last
                    // line.
                    store.setData(thresholds, percentiles, Integer.parseInt(parts[pos].trim()));
                } catch (NumberFormatException e) {
                    if (Logger.loggingEnabled)
                        Log.e("AirAttack", "Invalid number when parsing ranks");
                    store.clear();
                }
            }
            handled = true;
        }
        return handled;
    }
}

/*
 * Checks rank parsing and lookup, the seven-day rank cache with refetching from a local
 * GameServer, and parsing of four-line score list records read from temporary files through file
 * URLs.
 */
package crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import dk.bridarel.airattack.AirAttackActivity;
import dk.lantevik.highscore.HighscorePreferenceManager;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.GameServer;

@RunWith(RobolectricTestRunner.class)
public class HighscoreRulesTest {

    private Context ctx;

    @Before
    public void setUp() {
        ctx = RuntimeEnvironment.getApplication();
        AirAttackActivity.initSettings(ctx);
        HighscorePreferenceManager.init(ctx);
        LocationHelper.instance = new LocationHelper(null, null, ctx);
    }

    @Test
    public void ranksParseIntoThresholdsAndPercentiles() {
        RankStore store = new RankStore();
        // Rank thresholds here are 0, 100 and 500; 150 is in rank 1, so 500 − 150 = 350 points
        // remain, and 600 is already in the top rank, giving −1.
        assertTrue(RankFetchThread.parseRanks(store, "0,0,100,40,500,80,900\n"));
        assertEquals(0, store.getRankIndex(99));
        assertEquals(1, store.getRankIndex(100));
        assertEquals(2, store.getRankIndex(5000));
        assertEquals(350, store.scoreToNextRank(150));
        assertEquals(-1, store.scoreToNextRank(600));
        // Rank 1 stores 40 and reports 60, that is 100 − 40.
        assertEquals(60, store.getPercentile(1));
        assertTrue(store.isLastRank(2));
        assertTrue(store.reachedTopRank(500));
        assertFalse(store.reachedTopRank(499));
        assertEquals(AssetManager.getInstance().rankNames[1], store.getRankName(1));

        // An error reply is rejected and the earlier data stays.
        assertFalse(RankFetchThread.parseRanks(store, "Error: unknown map"));
        assertTrue(store.hasData());
        // A non-number clears the store, whose names then read Unavailable.
        RankFetchThread.parseRanks(store, "0,0,x,40,900");
        assertFalse(store.hasData());
        assertEquals("Unavailable", store.getRankName(0));
    }

    @Test
    public void ranksComeFromTheCacheForSevenDaysThenFromTheServer() throws Exception {
        GameServer.startLocal(Files.createTempDirectory("srv").toFile());
        // Fresh cache entries are used directly: after half a second the stored text is unchanged,
        // so no fetch replaced it.
        HighscorePreferenceManager.cacheRanks(41, "0,0,10,50,20");
        assertEquals(1, RankCache.getInstance().getRanks(41).getRankIndex(15));
        Thread.sleep(500);
        assertEquals("0,0,10,50,20", HighscorePreferenceManager.getCachedRanks(41));

        HighscorePreferenceManager.cacheRanks(42, "0,0,10,50,20");
        // Dating the cache eight days back makes it stale, so getRanks fetches from the server.
        android.preference.PreferenceManager.getDefaultSharedPreferences(ctx).edit()
                .putLong("dateOfCachedRanks42", System.currentTimeMillis() - 8L * 24 * 3600 * 1000).commit();
        RankStore store = RankCache.getInstance().getRanks(42);
        // Waits up to 100 × 50 ms = 5 s for the server reply to replace the cache.
        for (int i = 0; i < 100 && HighscorePreferenceManager.getCachedRanks(42).startsWith("0,0,10"); i++) {
            Thread.sleep(50);
        }
        assertEquals("0,0,0\n", HighscorePreferenceManager.getCachedRanks(42));
        // The store returned before the fetch now holds the new ranks, where 15 is in rank 0 and
        // already the top one.
        assertEquals(0, store.getRankIndex(15));
        assertTrue(store.reachedTopRank(15));
    }

    @Test
    public void listRepliesParseInFourLineRecords() throws Exception {
        HighscoreClient client = new HighscoreClient(43, 800, 480);
        // Records are name, score, place and date: the second has no place and a date that does
        // not parse, and the trailing two-line record is dropped.
        new HighscoreFetchTask(client, reply("Bob\n120\nOslo\n2024-01-02 03:04:05\nAnn\n90\n\nsoon\nCut\n5\n"), 0, 43).fetch();
        assertFalse(client.isFailed());
        ArrayList list = client.getGlobalScores();
        assertEquals(2, list.size());
        HighscoreEntry bob = (HighscoreEntry) list.get(0);
        HighscoreEntry ann = (HighscoreEntry) list.get(1);
        assertEquals("1. Bob 120 Oslo", bob.positionText() + bob.name + " " + bob.score + " " + bob.place);
        assertFalse(bob.dateText().isEmpty());
        assertEquals("2. Ann 90", ann.positionText() + ann.name + " " + ann.score);
        assertEquals("", ann.dateText());

        HighscoreClient bad = new HighscoreClient(43, 800, 480);
        // A score that is not a number fails the whole fetch.
        new HighscoreFetchTask(bad, reply("Bob\nlots\nOslo\n2024-01-02 03:04:05\n"), 0, 43).fetch();
        assertTrue(bad.isFailed());
    }

    /**
     * Writes the reply to a temp file and returns its file URL, so the fetch reads it without a
     * network.
     */
    private static java.net.URL reply(String text) throws Exception {
        File f = File.createTempFile("reply", ".txt");
        Files.write(f.toPath(), text.getBytes("UTF-8"));
        return f.toURI().toURL();
    }
}

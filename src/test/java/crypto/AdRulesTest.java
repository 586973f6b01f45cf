/*
 * Each test builds fresh settings and a new OnlineProperties, feeds it property text through
 * online() and checks what the ad classes read back. The interstitial tests drive a real
 * InterstitialAdHandler whose provider always offers one always-ready source, so the recorded show
 * codes tell which path fired.
 */
package crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;

import dk.bridarel.airattack.AirAttackActivity;
import dk.bridarel.airattack.R;
import dk.lantevik.ads.AdSet;
import dk.lantevik.resources.SettingsHolder;
import dk.lantevik.views.GameEventActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.StringReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

/** The ad rules: per-set settings, reload timing, chooser weights, when interstitials come and their delay. */
@RunWith(RobolectricTestRunner.class)
public class AdRulesTest {

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        SettingsHolder.settings = null;
        AirAttackActivity.initSettings(activity);
        OnlineProperties.current = new OnlineProperties(activity, "en", "onlineProperties", R.string.onlinePropertyCache, false);
    }

    @After
    public void tearDown() {
        // the next program start makes its own
        OnlineProperties.current = null;
    }

    /**
     * Parses the text in properties format (key=value per line) and applies it to the current
     * OnlineProperties.
     */
    private static void online(String text) throws Exception {
        Properties p = new Properties();
        p.load(new StringReader(text));
        OnlineProperties.current.applyProperties(p);
    }

    @Test
    public void settingsAreOverriddenPerSetAndAdSetsNeedThirtyGames() throws Exception {
        online("minReload=20\nminReload.1=40\nadmobMultInt=true\ndago=1\nadsets=1\n");
        // The plain key serves every set and a key ending in .1 overrides it for SET1 only, so
        // SET1 reads 40, NONE and SET2 read 20, and the default 15 is never reached.
        assertEquals(20, AdSettings.getIntSetting(AdSet.NONE, "minReload", 15));
        assertEquals(40, AdSettings.getIntSetting(AdSet.SET1, "minReload", 15));
        assertEquals(20, AdSettings.getIntSetting(AdSet.SET2, "minReload", 15));
        // booleans are integers: "true" is not one and falls back to false
        assertFalse(AdSettings.getBoolSetting(AdSet.NONE, "admobMultInt"));
        assertTrue(AdSettings.getBoolSetting(AdSet.NONE, "dago"));
        // the version allows ad sets, but no trusted count of 30 games is stored
        assertFalse(AdSettings.isAdsAllowed());
    }

    @Test
    public void reloadTimesAreClampedSecondsAndAtLeastFifteen() throws Exception {
        // Milliseconds become whole seconds, cut down and capped: 7400 ms gives 7, and 600000 ms
        // would be 600 but is held to 60.
        assertEquals(7, ReloadPolicy.toClampedSeconds(7400));
        assertEquals(60, ReloadPolicy.toClampedSeconds(600000));
        online("minReload=5\n");
        long now = SystemClock.uptimeMillis();
        // minReload=5 is raised to 15 seconds: a load 10 s ago is not yet due, one 16 s ago is.
        assertFalse(ReloadPolicy.isReloadDue(AdSet.NONE, now - 10000));
        assertTrue(ReloadPolicy.isReloadDue(AdSet.NONE, now - 16000));
    }

    @Test
    public void chooserOrdersByOnlineWeights() throws Exception {
        AdChooser chooser = new AdChooser(AdSet.NONE);
        chooser.addEntry("admob", "admob", 1);
        chooser.addEntry("own", "own", 0);
        // Repeated to show the order is fixed: the zero-weight entry comes last every time, not at
        // random.
        for (int i = 0; i < 20; i++) {
            assertEquals(Arrays.asList("admob", "own"), chooser.pickInWeightedOrder());
        }
        // Online keys named like an entry replace its weight, so the entry given 3 now leads the
        // one given 0.
        online("admob=0\nown=3\n");
        assertEquals(Arrays.asList("own", "admob"), chooser.pickInWeightedOrder());
        online("own=-1\n");
        try {
            chooser.pickInWeightedOrder();
            fail("negative weight");
        } catch (IllegalStateException expected) {
        }
    }

    /** An interstitial source that is always ready and records its shows. */
    static final class Source implements InterstitialSource {
        final List<String> shows = new ArrayList<String>();

        public void refresh() {
        }

        public boolean isReady() {
            return true;
        }

        public boolean isPending() {
            return false;
        }

        public void show(boolean isStart, boolean timedByHandler) {
            // Records which path asked: the start case expects "S", the delayed show "D".
            shows.add(ReloadPolicy.flagsToCode(isStart, timedByHandler));
        }
    }

    /** A game activity that is never started: the delayed show only asks whether it is finishing. */
    public static final class Host extends GameEventActivity {
        @Override
        protected void initLayout() {
        }
    }

    /**
     * Wraps one Source at weight 1 in a handler on a Host activity that is built but not created;
     * the provider ignores isStart and needPreload.
     */
    private static InterstitialAdHandler handler(final Source source) {
        return new InterstitialAdHandler(Robolectric.buildActivity(Host.class).get(), AdSet.NONE, new AdProvider() {
            public void reload() {
            }

            public AdChooser getAds(AdSet adSet, boolean isStart, boolean needPreload) {
                AdChooser ads = new AdChooser(adSet);
                ads.addEntry(source, "src", 1);
                return ads;
            }
        });
    }

    @Test
    public void interstitialsNeedTheGamesCountOrTheOnlineStartCount() throws Exception {
        online("dapc=0\nsadpc=0\nintIntvStart=1\nintIntv=1\n");
        Source source = new Source();
        InterstitialAdHandler h = handler(source);
        // no trusted games count: a game over never shows one, and the start needs showIntOnStartCnt (3) games
        for (int i = 0; i < 5; i++) {
            assertFalse(h.tryShowInterstitial(false));
        }
        assertFalse(h.tryShowInterstitial(true));
        // Start shows stay off while showIntOnStart is 0, even with no games needed.
        online("showIntOnStartCnt=0\nshowIntOnStart=0\n");
        assertFalse(h.tryShowInterstitial(true));
        // With only showIntOnStartCnt given, showIntOnStart=0 no longer applies, so the start
        // shows and the source records one "S".
        online("showIntOnStartCnt=0\n");
        assertTrue(h.tryShowInterstitial(true));
        assertEquals(Arrays.asList("S"), source.shows);
    }

    @Test
    public void aDelayedStartInterstitialComesBetweenDaminAndDamax() throws Exception {
        online("showIntOnStartCnt=0\ndamin=500\ndamax=1000\n");
        Source source = new Source();
        InterstitialAdHandler h = handler(source);
        // delNext makes the next start show wait on the main looper, so this call returns false at
        // once.
        h.delNext = true;
        assertFalse(h.tryShowInterstitial(true));
        // 499 ms is just under damin, so nothing may have shown yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499));
        assertEquals(0, source.shows.size());
        // 499 + 501 = 1000 ms reaches damax, the latest the delayed show may come, and it records
        // "D".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(501));
        assertEquals(Arrays.asList("D"), source.shows);
    }
}

package dk.bridarel.airattack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import crypto.AdManager;
import crypto.AdmobAdView;
import crypto.BannerAdListener;
import crypto.OnlineProperties;
import dk.lantevik.ads.LargeAdActivity;
import dk.lantevik.resources.SettingsHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The ad jobs from the program's start; the ad service stand-in never fills unless a test plays its "loaded" callback. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = HostSurface.class, qualifiers = "w800dp-h480dp-land-mdpi")
public class AdJobsTest {
    /**
     * A new program run per test; tearDown stops it.
     */
    private final HostRun host = new HostRun();

    /** Each test is a new process: no settings store or online properties are left from an earlier test. */
    @Before
    public void setUp() {
        SettingsHolder.settings = null;
        OnlineProperties.current = null;
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** Starts the program and draws its first frame, as the host's window would. */
    private void start() throws Exception {
        host.start();
        View screen = host.top().getWindow().getDecorView();
        // The bitmap is as large as the decor view, so the whole screen is drawn.
        screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    /** What the ad service does when the large rectangle arrives. */
    private static void fillLargeAd() {
        // Plays the loaded callback for the first ad view of the large banner of the manager that
        // is current now.
        new BannerAdListener((AdmobAdView) AdManager.instance.getLargeBanner().ads[0]).onAdLoaded();
    }

    @Test
    public void withNoFillTheOwnAdBannerFillsTheSlotAndOpensItsMarketLink() throws Exception {
        start();
        // 3 s with no fill leaves the ad slot to the own ad banner.
        host.advance(3000);
        Activity game = host.top();
        View own = game.findViewById(R.id.ownAdView);
        assertEquals(View.VISIBLE, game.findViewById(R.id.adview).getVisibility());
        assertEquals(View.VISIBLE, own.getVisibility());
        // A down and an up at the same point, 50 ms apart, make one tap.
        own.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        own.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 5, 5, 0));
        Intent market = shadowOf(game).getNextStartedActivity();
        assertEquals(game.getString(R.string.market_url_ownad), market.getDataString());
        assertNull(shadowOf(game).getNextStartedActivity()); // a tap opens the link once
    }

    @Test
    public void startInterstitialAllowedOnlineOpensTheLargeAdWhoseButtonsOpenTheMarketAndClose() throws Exception {
        // the online properties the program last fetched allow a start interstitial from the first game
        AirAttackActivity.initSettings(RuntimeEnvironment.getApplication());
        // A count of 0 allows the start interstitial from the first game.
        SettingsHolder.secondarySettings.putString("onlineProperties", "showIntOnStartCnt=0\n");
        AdManager before = AdManager.instance;
        start();
        // Waits up to 50 x 20 ms = 1 s for the program to make its own AdManager, so the fill
        // reaches that manager's banner.
        for (int i = 0; i < 50 && AdManager.instance == before; i++) {
            host.advance(20);
        }
        // the large ad arrives before loading ends, which waits for the online properties at most MAXWAIT (8 s)
        fillLargeAd();
        // Up to 100 x 100 ms = 10 s, longer than the 8 s that loading may wait.
        for (int i = 0; i < 100 && !(host.top() instanceof LargeAdActivity); i++) {
            host.advance(100);
        }
        Activity large = host.top();
        assertTrue(large instanceof LargeAdActivity);
        // The banner's container has been moved into the large ad's parent view.
        assertTrue(AdManager.instance.getLargeBanner().parent.getParent() == large.findViewById(R.id.adparent));
        large.findViewById(R.id.btnAdRemove).performClick();
        Intent market = shadowOf(large).getNextStartedActivity();
        assertEquals(large.getString(R.string.market_url_prefix) + large.getString(R.string.packagename_fullversion), market.getDataString());
        large.findViewById(R.id.btnAdClose).performClick();
        // 500 ms lets the large ad close and the game come back on top.
        host.advance(500);
        assertTrue(host.top() instanceof AirAttackActivity);
    }
}

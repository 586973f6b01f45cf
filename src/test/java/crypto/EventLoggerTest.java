/*
 * Checks that a daily event is logged only when its stored last-used time is old enough, and that
 * nothing reaches the local server.
 */
package crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import dk.bridarel.airattack.AirAttackActivity;
import dk.bridarel.airattack.R;
import dk.lantevik.resources.SettingsHolder;

import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.GameServer;

@RunWith(RobolectricTestRunner.class)
public class EventLoggerTest {

    @Test
    public void dailyEventIsLoggedOncePerDayAndNotPostedWithoutTheKey() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SettingsHolder.settings = null;
        AirAttackActivity.initSettings(activity);
        // Stores online property text covering Zed events under the key that the OnlineProperties
        // below is given.
        SettingsHolder.secondarySettings.putString("onlineProperties", "prop.frequency.Zed*=1\n");
        OnlineProperties.current = new OnlineProperties(activity, "en", "onlineProperties", R.string.onlinePropertyCache, true);
        GameServer server = GameServer.startLocal(Files.createTempDirectory("served").toFile());
        server.events.clear();
        PreferenceStore settings = SettingsHolder.getInstance();
        String key = "PREF_EVENT_LAST_USED:Zed.Daily";

        // A last use at 1000 ms after the epoch is long past, so logging updates the time to now.
        settings.putLong(key, 1000L);
        EventLogger.silentLogger.logEvent("Zed.Daily");
        long first = settings.getLong(key);
        assertTrue(first > 1000L);
        // One millisecond before the last log is still inside the day, so the second call logs
        // nothing and keeps the stored time.
        settings.putLong(key, first - 1);
        EventLogger.silentLogger.logEvent("Zed.Daily");
        assertEquals(first - 1, settings.getLong(key));

        // The checksum's key pieces are blank: the submit fails inside the task and nothing is posted.
        Thread.sleep(1000);
        assertTrue(server.events.isEmpty());
    }
}

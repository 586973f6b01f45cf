/*
 * Checks how OnlineProperties chooses its values: text cached in the secondary settings store
 * overrides the compiled default, the full-version flag picks the ".full" or ".trial" variant of a
 * key, and a message outside its version range is hidden. A fetch from a local GameServer must
 * apply the served values, call listeners and cache the text, so an instance created later reads
 * the same values. Order matters in every test: setUp installs a fresh store, the cache text is
 * written next, and only then does create() build the instance that reads it.
 */
package crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import dk.bridarel.airattack.R;
import dk.lantevik.resources.SettingsHolder;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.GameServer;

@RunWith(RobolectricTestRunner.class)
public class OnlinePropertiesTest {
    private Activity activity;
    /**
     * Counts listener calls in the fetch test; a field is used because the anonymous Callback
     * cannot change a local variable.
     */
    private int refreshes;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppInfo.init(activity);
        // Each test gets a fresh store on the file "onlineTest", and every instance from create()
        // reads and writes its cache under the key "onlineProperties" there.
        SettingsHolder.secondarySettings = SettingsHolder.createSettings(activity, "onlineTest");
    }

    /**
     * The last argument picks the variant: true reads the ".full" keys and false reads the
     * ".trial" keys, as the first test's assertions show.
     */
    private OnlineProperties create(boolean fullVersion) {
        return new OnlineProperties(activity, "en", "onlineProperties", R.string.onlinePropertyCache, fullVersion);
    }

    @Test
    public void cachedTextWinsOverCompiledDefaultAndPicksTheVariant() {
        // No cache text has been written yet, so this value can only come from the compiled
        // default resource.
        assertEquals("-1", create(true).getProperty("messageNumber.full", null));

        // Both variants sit in one cached text, and the spaces around 7 are dropped, since
        // getExpiredVersionCode returns 7.
        SettingsHolder.secondarySettings.putString("onlineProperties",
                "message.full=Full news\nmessageNumber.full=4\nmessage.trial=Trial news\nmessageNumber.trial=2\n"
                        + "messageGoToMarket.trial=true\nexpiredVersionCode= 7 \n");
        OnlineProperties full = create(true);
        assertEquals("Full news", full.getMessage());
        assertEquals(4, full.getMessageNumber());
        // There is no messageGoToMarket.full key, so the full variant reads false even though the
        // trial key is true.
        assertEquals(false, full.isMessageGoToMarket());
        assertEquals(7, full.getExpiredVersionCode());
        OnlineProperties trial = create(false);
        assertEquals("Trial news", trial.getMessage());
        assertEquals(2, trial.getMessageNumber());
        assertTrue(trial.isMessageGoToMarket());
    }

    @Test
    public void messageOutsideTheVersionRangeIsHidden() {
        // messageMaxVersionCode.full=0 puts the message outside the range of the running version,
        // so the getters fall back to "" and -1 while the cached text stays in place.
        SettingsHolder.secondarySettings.putString("onlineProperties",
                "message.full=Old news\nmessageNumber.full=5\nmessageMaxVersionCode.full=0\n");
        OnlineProperties props = create(true);
        assertEquals("", props.getMessage());
        assertEquals(-1, props.getMessageNumber());
    }

    @Test
    public void fetchFromTheServerAppliesNotifiesAndCachesForTheNextStart() throws Exception {
        GameServer server = GameServer.startLocal(Files.createTempDirectory("served").toFile());
        OnlineProperties props = create(true);
        File served = new File(server.dir, props.propertiesFile);
        Files.write(served.toPath(), "message.full=Caf\\u00e9 opens\nmessageNumber.full=3\nexpiredVersionCodeWarning=9\n"
                .getBytes(StandardCharsets.ISO_8859_1));
        props.addListener(new Callback() {
            @Override
            public void onComplete() {
                refreshes++;
            }
        });
        try {
            fetch(props, "https://games.example/" + props.propertiesFile);
        } finally {
            // the stand-in runs for the whole JVM: later tests must not be served this file
            served.delete();
        }

        assertEquals("Caf\u00e9 opens", props.getMessage());
        assertEquals(3, props.getMessageNumber());
        assertEquals(9, props.getExpiredVersionCodeWarning());
        // A single fetch must call the listener exactly twice.
        assertEquals(2, refreshes);
        // This instance is built after the fetch and reads only the cache, so its values prove
        // that the fetched text was stored.
        OnlineProperties nextStart = create(true);
        assertEquals("Caf\u00e9 opens", nextStart.getMessage());
        assertEquals(9, nextStart.getExpiredVersionCodeWarning());

        // A failed fetch keeps the values and still ends the loading.
        OnlineProperties failed = create(true);
        // This file is absent on the server, so the fetch fails; loading must still finish, and 3
        // is the number cached by the earlier fetch.
        fetch(failed, "https://games.example/missing.properties");
        assertEquals(3, failed.getMessageNumber());
    }

    /**
     * Cancels any task the instance already holds and runs a new OnlinePropertiesTask against url.
     * It then polls at most 500 times at 20 ms, about 10 s, idling the main looper each time so
     * that results posted to it are delivered. It fails if loading has not finished by then.
     */
    private void fetch(OnlineProperties props, String url) throws InterruptedException {
        props.cancelTask(false);
        props.fetchTask = new OnlinePropertiesTask(props);
        props.fetchTask.execute(activity, new String[] { url });
        for (int i = 0; i < 500 && !props.isFinishedLoading(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(props.isFinishedLoading());
    }
}

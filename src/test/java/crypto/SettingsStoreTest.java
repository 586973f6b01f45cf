/*
 * Checks PreferenceStore and SettingsHolder. The sound flag is set only when no choice is stored.
 * A counter that cannot be signed is written but read back through the default. A blank string
 * removes the value and its "_signaturePostFix" key. The holder throws before it has been given a
 * store and opens named preference files. The two hex helpers agree on a digest. setUp runs
 * AppInfo.init before opening the store, and every test uses that one store.
 */
package crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.preference.PreferenceManager;

import dk.lantevik.resources.SettingsHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.security.MessageDigest;

@RunWith(RobolectricTestRunner.class)
public class SettingsStoreTest {

    private Context ctx;
    private PreferenceStore store;

    @Before
    @SuppressWarnings("deprecation")
    public void setUp() {
        ctx = RuntimeEnvironment.getApplication();
        AppInfo.init(ctx);
        // The main store as the game opens it: default preferences, backup reported.
        store = new PreferenceStore(ctx.getApplicationContext(), PreferenceManager.getDefaultSharedPreferences(ctx), true);
    }

    @Test
    public void soundIsSwitchedOnOnlyWhenTheUserHasNoChoiceStored() {
        // With nothing stored, initSoundFlag turns sound on; once false is stored, a second call
        // leaves it false.
        store.initSoundFlag();
        assertTrue(store.getBoolean("prefKeySound", false));

        PreferenceManager.getDefaultSharedPreferences(ctx).edit().putBoolean("prefKeySound", false).commit();
        store.initSoundFlag();
        assertFalse(store.getBoolean("prefKeySound", true));
    }

    @Test
    public void signedCounterThatCannotBeSignedIsWrittenButNotTrusted() {
        // Nothing is stored yet, so the verified read returns the default passed in, 7.
        assertEquals(7, store.getVerifiedCounter("prefKeyNumberOfGamesPlayed", new IntSetting(7)).getValue());
        // The key pieces are blank, so Signer.sign fails.
        Signer.secret = "0123456789abcdef0123456789abcdef";
        // The value 40 is written but gets no signature key. The verified read therefore falls
        // back to its ZERO default, and addCounter adds ONE to that 0, giving 1 instead of 41.
        store.setCounter("prefKeyNumberOfGamesPlayed", new IntSetting(40));
        assertEquals(40, store.getIntValue("prefKeyNumberOfGamesPlayed"));
        assertFalse(store.hasKey("prefKeyNumberOfGamesPlayed_signaturePostFix"));
        assertEquals(0, store.getVerifiedCounter("prefKeyNumberOfGamesPlayed", IntSetting.ZERO).getValue());
        assertEquals(1, store.addCounter("prefKeyNumberOfGamesPlayed", IntSetting.ONE, IntSetting.ZERO).getValue());
        // Signer.secret is static, so it is reset here to keep it out of later tests.
        Signer.secret = null;
    }

    @Test
    public void blankStringRemovesTheValueAndItsSignature() {
        store.putString("name", "Ace");
        store.putString("name_signaturePostFix", "0123");
        // A string of only spaces counts as blank: both the value and its signature key are
        // removed.
        store.putString("name", "  ");
        assertFalse(store.hasKey("name"));
        assertFalse(store.hasKey("name_signaturePostFix"));
    }

    @Test
    public void holderRefusesUseBeforeInitAndOpensNamedFiles() {
        // With settings null the holder reports itself uninitialised, and getInstance must throw
        // IllegalStateException.
        SettingsHolder.settings = null;
        assertFalse(SettingsHolder.isInitialized());
        try {
            SettingsHolder.getInstance();
            fail();
        } catch (IllegalStateException expected) {
        }
        // createSettings opens its own named SharedPreferences file, so the value lands there and
        // not in the default store.
        PreferenceStore secondary = SettingsHolder.createSettings(ctx, "pkg_nonBackupablePrefs");
        secondary.putString("onlineProperties", "a=1");
        assertEquals("a=1", ctx.getSharedPreferences("pkg_nonBackupablePrefs", Context.MODE_PRIVATE)
                .getString("onlineProperties", null));
        assertFalse(store.hasKey("onlineProperties"));
    }

    @Test
    public void keyDigestsGiveThe32HexDigitsTheKeySetUpChecks() throws Exception {
        byte[] md5 = MessageDigest.getInstance("MD5").digest("abc".getBytes("UTF-8"));
        assertEquals("900150983cd24fb0d6963f7d28e17f72", StringUtil.toHex(md5));
        // The 16-byte digest gives 32 hex digits, and CodecUtils.toHex must return the same string
        // as StringUtil.toHex.
        assertEquals(StringUtil.toHex(md5), CodecUtils.toHex(md5));
    }
}

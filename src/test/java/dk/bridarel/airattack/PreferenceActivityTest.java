/*
 * Builds the settings activity and checks that the keys the game reads exist on the normal screen.
 * It also checks that an Amazon TV build gets a different screen without the controls list.
 */
package dk.bridarel.airattack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.preference.ListPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class PreferenceActivityTest {

    @Test
    @SuppressWarnings("deprecation")
    public void settingsScreenHoldsTheKeysTheGameReads() {
        PreferenceActivity screen = Robolectric.buildActivity(PreferenceActivity.class).setup().get();
        // assertNotNull names the missing key in its failure message.
        for (String key : new String[] {"prefKeySound", "prefKeyControls", "prefKeyAccelerometerSensitivity",
                "prefKeyParticles", "prefKeyWalkShootCutoff", "prefKeyFullscreen"}) {
            assertNotNull(key, screen.findPreference(key));
        }
        ListPreference controls = (ListPreference) screen.findPreference("prefKeyControls");
        // The order of the entry values matters: index 0 is gestures and index 1 is accelerometer.
        assertEquals("gestures", controls.getEntryValues()[0].toString());
        assertEquals("accelerometer", controls.getEntryValues()[1].toString());
    }

    @Test
    @SuppressWarnings("deprecation")
    public void amazonTvGetsItsOwnSettings() {
        // The build's manufacturer and model are set before the activity is built, because the
        // screen picks its settings while it is being created.
        ShadowBuild.setManufacturer("Amazon");
        ShadowBuild.setModel("AFTB");
        PreferenceActivity screen = Robolectric.buildActivity(PreferenceActivity.class).setup().get();
        assertNotNull(screen.findPreference("prefKeySound"));
        // The TV screen still has sound but has no controls choice.
        assertNull(screen.findPreference("prefKeyControls"));
    }
}

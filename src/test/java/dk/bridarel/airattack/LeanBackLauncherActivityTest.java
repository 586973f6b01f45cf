/*
 * Checks that the TV launcher activity starts AirAttackActivity once it is set up, and finishes
 * itself.
 */
package dk.bridarel.airattack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LeanBackLauncherActivityTest {

    @Test
    public void tvLauncherStartsTheGameAndFinishes() {
        LeanBackLauncherActivity tv = Robolectric.buildActivity(LeanBackLauncherActivity.class).setup().get();
        // Setup runs the launcher's whole start, so the start intent can be read right away.
        assertEquals(AirAttackActivity.class.getName(), shadowOf(tv).getNextStartedActivity().getComponent().getClassName());
        assertTrue(tv.isFinishing());
    }
}

/*
 * Drives HighscoreActivity through its screens. These are the rank view with the name dialog, the
 * list view with its loading and error text, refresh, and the radius dialog. setUp gives the
 * package a signature and then initialises settings, highscore preferences and the shared
 * LocationHelper, in that order. List requests always end in the error text, so awaitList polls
 * the loading view until it changes.
 */
package dk.lantevik.highscore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.Signature;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import crypto.LocationHelper;

import dk.bridarel.airattack.AirAttackActivity;
import dk.bridarel.airattack.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HighscoreActivityTest {

    /**
     * The list's exact error text; every list request in these tests ends with it.
     */
    private static final String FAILED = "Sorry, error loading highscores. Are you online? Try again later.";

    private Context ctx;

    @Before
    public void setUp() {
        ctx = RuntimeEnvironment.getApplication();
        // Android always lists the signing certificate; Robolectric's package has none
        shadowOf(ctx.getPackageManager()).getInternalMutablePackageInfo(ctx.getPackageName()).signatures =
                new Signature[] {new Signature(ctx.getPackageName().getBytes())};
        AirAttackActivity.initSettings(ctx);
        HighscorePreferenceManager.init(ctx);
        // Replaces the shared static LocationHelper, so tests can set its country and city
        // directly.
        LocationHelper.instance = new LocationHelper(null, null, ctx);
    }

    private HighscoreActivity open(int map) {
        // The id extra selects the list, and the title extra is the text the rank view shows.
        Intent intent = new Intent(ctx, HighscoreActivity.class).putExtra("bundleKeyId", map).putExtra("bundleKeyTitle", "Easy");
        return Robolectric.buildActivity(HighscoreActivity.class, intent).setup().get();
    }

    /** Waits for the list request; it cannot be signed without the key, so it ends in the error state. */
    private static String awaitList(HighscoreActivity a) throws InterruptedException {
        TextView loading = (TextView) a.findViewById(R.id.highscore_loading);
        // Each of up to 200 passes sleeps 25 ms of real time and then idles the main looper, so
        // results posted from the request reach the UI. The method returns whatever text is
        // showing at the end, which may still be "Loading..." if it timed out.
        for (int i = 0; i < 200 && loading.getText().toString().equals("Loading..."); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return loading.getText().toString();
    }

    @Test
    public void screenShowsTheRankAsksForANameAndClosesOnOk() throws Exception {
        // An empty stored name makes the screen ask for one when it opens.
        HighscorePreferenceManager.setHighscoreName("");
        HighscoreActivity a = open(51);
        ViewSwitcher switcher = (ViewSwitcher) a.findViewById(R.id.highscore_viewswitcher);
        assertEquals(R.id.hsrank, switcher.getCurrentView().getId());
        assertEquals("Easy", ((TextView) a.findViewById(R.id.hsrankTitle)).getText().toString());

        AlertDialog nameDialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) nameDialog.findViewById(R.id.username_edit)).setText("Ace Pilot");
        nameDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The looper is idled so that the work posted by the click runs before the stored name is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // The typed name is stored with its space replaced by an underscore.
        assertEquals("Ace_Pilot", HighscorePreferenceManager.getHighscoreName(""));

        a.findViewById(R.id.btnhsrankContinue).performClick();
        // Continue switches to the list view, which starts a request.
        assertEquals(R.id.highscore, switcher.getCurrentView().getId());
        assertEquals(FAILED, awaitList(a));
        a.findViewById(R.id.btnHsRefresh).performClick();
        // Refresh sets the text back to "Loading..." at once, before the next request fails.
        assertEquals("Loading...", ((TextView) a.findViewById(R.id.highscore_loading)).getText().toString());
        assertEquals(FAILED, awaitList(a));

        a.findViewById(R.id.btnHsOk).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void radiusDialogAsksForAMissingLocationAndReloadsWithTheNewRadius() throws Exception {
        HighscorePreferenceManager.setHighscoreName("Bob");
        HighscorePreferenceManager.setRadius(HighscorePreferenceManager.Radius.Global);
        // A city of "N/A" counts as missing, so choosing City brings up the "Location Unavailable"
        // alert.
        LocationHelper.instance.countryName = "Denmark";
        LocationHelper.instance.city = "N/A";
        HighscoreActivity a = open(52);
        a.findViewById(R.id.btnhsrankContinue).performClick();
        awaitList(a);

        a.findViewById(R.id.btnHsRadius).performClick();
        Dialog radius = ShadowDialog.getLatestDialog();
        RadioGroup group = (RadioGroup) radius.findViewById(R.id.radiusDialogRadioGroup);
        // The dialog opens on the stored Global radius.
        assertEquals(R.id.radiusDialogGlobal, group.getCheckedRadioButtonId());
        // The country button's label includes the known country name.
        assertEquals("Country (Denmark)", ((TextView) radius.findViewById(R.id.radiusDialogCountry)).getText().toString());
        radius.findViewById(R.id.radiusDialogCity).performClick();
        assertEquals("Location Unavailable", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        group.check(R.id.radiusDialogCountry);
        // Confirming saves the Country radius and starts a new list request with it.
        radius.findViewById(R.id.btnSlideAndFlyDialog1).performClick();
        assertEquals(HighscorePreferenceManager.Radius.Country, HighscorePreferenceManager.getRadius());
        assertEquals("Loading...", ((TextView) a.findViewById(R.id.highscore_loading)).getText().toString());
        assertEquals(FAILED, awaitList(a));
    }
}

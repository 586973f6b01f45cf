package dk.bridarel.airattack;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.os.Bundle;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Host part (not the game's code): managed dialogs as Android makes them, created (their views
 * installed) before onPrepareDialog; Robolectric's own showDialog prepares them before that.
 */
@Implements(Activity.class)
public class HostActivity extends ShadowActivity {
    @RealObject private Activity activity;

    @Implementation
    @Override
    protected boolean showDialog(int id, Bundle args) {
        // Because of @Direct, Android's own showDialog runs instead of Robolectric's, so the
        // dialog is created, with its views installed, before onPrepareDialog is called.
        return reflector(Android.class, activity).showDialog(id, args);
    }

    @ForType(Activity.class)
    interface Android {
        @Direct
        boolean showDialog(int id, Bundle args);
    }
}

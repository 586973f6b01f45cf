/*
 * Chooses a KeyEventImpl once at class load by SDK level, the framework-backed one from API 11 and
 * the manual bit logic before that. Each static method passes the event's meta state, or for
 * tracking the event itself, to that implementation.
 */
package crypto;

import android.os.Build;
import android.view.KeyEvent;

public final class KeyEventCompat {
     
    static KeyEventImpl impl;
     
    static {
         
        final int version = Build.VERSION.SDK_INT;
        if (version >= Build.VERSION_CODES.HONEYCOMB) {
            impl = new HoneycombKeyEventImpl();
        } else {
            impl = new BaseKeyEventImpl();
        }
    }
     
    public static boolean isShiftPressed(KeyEvent keyEvent) {
        return impl.isShiftPressed(keyEvent.getMetaState());
    }
     
    public static boolean hasNoModifiers(KeyEvent keyEvent) {
        return impl.hasNoModifiers(keyEvent.getMetaState());
    }
     
    public static void startTracking(KeyEvent keyEvent) {
        impl.startTracking(keyEvent);
    }
     
}

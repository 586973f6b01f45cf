/*
 * Picks a gravity resolver once at class load: from API 17 it delegates to the framework, while
 * earlier versions clear the relative-direction flag and ignore layoutDirection.
 */
package crypto;

import android.os.Build;

public final class GravityCompat {
     
    static GravityImpl impl;
     
    static {
        final int version = Build.VERSION.SDK_INT;
        if (version >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            impl = new Api17GravityImpl();
        } else {
            impl = new LegacyGravityImpl();
        }
    }
     
    public static int getAbsoluteGravity(int gravity, int layoutDirection) {
        return impl.absoluteGravity(gravity, layoutDirection);
    }
     
}

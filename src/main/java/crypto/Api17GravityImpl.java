/*
 * Resolves relative gravity with the framework's Gravity.getAbsoluteGravity; GravityCompat uses it
 * from API 17.
 */
package crypto;

import android.view.Gravity;

final class Api17GravityImpl implements GravityImpl {
    @Override
    public final int absoluteGravity(int gravity, int layoutDirection) {
        return Gravity.getAbsoluteGravity(gravity, layoutDirection);
    }
}

/*
 * Before API 17, clearing the relative flag turns START into LEFT and END into RIGHT.
 */
package crypto;

import android.view.Gravity;

final class LegacyGravityImpl implements GravityImpl {
    @Override
    public final int absoluteGravity(int gravity, int layoutDirection) {
        return gravity & (~Gravity.RELATIVE_LAYOUT_DIRECTION);
    }
}

/*
 * From API 11 the meta-state checks delegate to KeyEvent's static helpers, while startTracking
 * comes from StartTrackingKeyEventImpl, which forwards to the event itself.
 */
package crypto;

import android.view.KeyEvent;

final class HoneycombKeyEventImpl extends StartTrackingKeyEventImpl {
     
    @Override
    public final int normalizeMetaState(int metaState) {
        return KeyEvent.normalizeMetaState(metaState);
    }
     
    @Override
    public final boolean isShiftPressed(int metaState) {
        // True only when shift is the sole modifier held.
        return KeyEvent.metaStateHasModifiers(metaState,
                KeyEvent.META_SHIFT_ON);
    }
     
    @Override
    public final boolean hasNoModifiers(int metaState) {
        return KeyEvent.metaStateHasNoModifiers(metaState);
    }
     
}

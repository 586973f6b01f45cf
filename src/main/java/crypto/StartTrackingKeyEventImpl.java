/*
 * Forwards startTracking to the KeyEvent itself; the meta-state checks stay inherited.
 */
package crypto;

import android.view.KeyEvent;

class StartTrackingKeyEventImpl extends BaseKeyEventImpl {
     
    @Override
    public final void startTracking(KeyEvent keyEvent) {
        keyEvent.startTracking();
    }
     
}

/*
 * Version-specific meta-state checks and key tracking behind the KeyEventCompat facade.
 */
package crypto;

import android.view.KeyEvent;

interface KeyEventImpl {
    public boolean isShiftPressed(int metaState);
     
    public boolean hasNoModifiers(int metaState);
     
    public void startTracking(KeyEvent keyEvent);
}

/*
 * Implements every AccessibilityDelegateBridge method as a no-op: the factories and the
 * node-provider getter return null, the void callbacks do nothing, and the boolean hooks return
 * fixed answers, so callers get no delegate objects and no accessibility behavior.
 */
package crypto;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

class AccessibilityDelegateStub implements AccessibilityDelegateBridge {

    @Override
    public Object newAccessibilityDelegateDefaultImpl() {
        return null;
    }

    @Override
    public Object newAccessibilityDelegateBridge(AccessibilityDelegateListener listener) {
        // The listener is ignored and no bridge is created, so callers must handle a null
        // delegate.
        return null;
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(Object delegate, View host,
            AccessibilityEvent event) {
        return false;
    }

    @Override
    public void onPopulateAccessibilityEvent(Object delegate, View host, AccessibilityEvent event) {
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(Object delegate, View host,
            AccessibilityNodeInfoWrapper info) {
    }

    @Override
    public void onInitializeAccessibilityEvent(Object delegate, View host,
            AccessibilityEvent event) {
    }

    @Override
    public boolean onRequestSendAccessibilityEvent(Object delegate, ViewGroup host,
            View child, AccessibilityEvent event) {
        // True lets the child's event be sent, unlike the other boolean hooks here, which return
        // false.
        return true;
    }

    @Override
    public void sendAccessibilityEvent(Object delegate, View host, int eventType) {
    }

    @Override
    public void sendAccessibilityEventUnchecked(Object delegate, View host,
            AccessibilityEvent event) {
    }

    @Override
    public AccessibilityNodeProviderWrapper getAccessibilityNodeProvider(Object delegate,
            View host) {
        return null;
    }

    @Override
    public boolean performAccessibilityAction(Object delegate, View host, int action, Bundle args) {
        // False reports that no action was performed, whatever the action id or arguments.
        return false;
    }

}

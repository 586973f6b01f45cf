/*
 * Plugs an AccessibilityBridge into the platform's View.AccessibilityDelegate hooks. Each
 * overridden callback hands its arguments unchanged to the bridge method of the same name and
 * returns whatever the bridge returns. All accessibility behaviour for the host view therefore
 * lives in the bridge, and this class keeps no state beyond that one reference.
 */
package crypto;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

final class AccessibilityDelegateAdapter extends android.view.View.AccessibilityDelegate {

    /**
     * Set once in the constructor and used by every callback, so a null bridge makes each callback
     * throw NullPointerException.
     */
    final AccessibilityBridge bridge;

    AccessibilityDelegateAdapter(AccessibilityBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final boolean dispatchPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        return bridge.dispatchPopulateAccessibilityEvent(host, event);
    }

    @Override
    public final void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        bridge.onInitializeAccessibilityEvent(host, event);
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        bridge.onInitializeAccessibilityNodeInfo(host, info);
    }

    @Override
    public final void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        bridge.onPopulateAccessibilityEvent(host, event);
    }

    @Override
    public final boolean onRequestSendAccessibilityEvent(ViewGroup host, View child, AccessibilityEvent event) {
        return bridge.onRequestSendAccessibilityEvent(host, child, event);
    }

    @Override
    public final void sendAccessibilityEvent(View host, int eventType) {
        bridge.sendAccessibilityEvent(host, eventType);
    }

    @Override
    public final void sendAccessibilityEventUnchecked(View host, AccessibilityEvent event) {
        bridge.sendAccessibilityEventUnchecked(host, event);
    }

    @Override
    public final AccessibilityNodeProvider getAccessibilityNodeProvider(View host) {
        // The bridge's result is cast to the platform provider type. The bridge must therefore
        // return an AccessibilityNodeProvider or null, or this throws ClassCastException.
        return (AccessibilityNodeProvider) bridge.getAccessibilityNodeProvider(host);
    }

    @Override
    public final boolean performAccessibilityAction(View host, int action, Bundle args) {
        return bridge.performAccessibilityAction(host, action, args);
    }
}

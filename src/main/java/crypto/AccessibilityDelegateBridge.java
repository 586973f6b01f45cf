package crypto;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

/**
 * Per-platform accessibility hooks; the Object arguments are the delegate.
 */
interface AccessibilityDelegateBridge {
    Object newAccessibilityDelegateDefaultImpl();

    void sendAccessibilityEvent(Object obj, View view, int i);

    void onInitializeAccessibilityNodeInfo(Object obj, View view, AccessibilityNodeInfoWrapper nodeInfo);

    boolean performAccessibilityAction(Object obj, View view, int i, Bundle bundle);

    boolean dispatchPopulateAccessibilityEvent(Object obj, View view, AccessibilityEvent accessibilityEvent);

    boolean onRequestSendAccessibilityEvent(Object obj, ViewGroup viewGroup, View view, AccessibilityEvent accessibilityEvent);

    /**
     * Builds a platform delegate forwarding calls to the listener.
     */
    Object newAccessibilityDelegateBridge(AccessibilityDelegateListener accessibilityDelegateListener);

    AccessibilityNodeProviderWrapper getAccessibilityNodeProvider(Object obj, View view);

    void onInitializeAccessibilityEvent(Object obj, View view, AccessibilityEvent accessibilityEvent);

    void onPopulateAccessibilityEvent(Object obj, View view, AccessibilityEvent accessibilityEvent);

    void sendAccessibilityEventUnchecked(Object obj, View view, AccessibilityEvent accessibilityEvent);
}

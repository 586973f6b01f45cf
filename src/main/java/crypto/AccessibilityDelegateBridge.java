/*
 * Declares operations on an accessibility delegate that callers see only as an untyped Object.
 * newAccessibilityDelegateDefaultImpl creates such an object, and newAccessibilityDelegateBridge
 * creates one from an AccessibilityDelegateListener. Every other method takes that object back as
 * its first argument, together with the host view, or a ViewGroup plus child for
 * onRequestSendAccessibilityEvent. The Object type gives no compile-time check on what is passed
 * in.
 */
package crypto;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

interface AccessibilityDelegateBridge {
    Object newAccessibilityDelegateDefaultImpl();

    void sendAccessibilityEvent(Object delegate, View host, int eventType);

    void onInitializeAccessibilityNodeInfo(Object delegate, View host, AccessibilityNodeInfoWrapper info);

    boolean performAccessibilityAction(Object delegate, View host, int action, Bundle args);

    boolean dispatchPopulateAccessibilityEvent(Object delegate, View host, AccessibilityEvent event);

    boolean onRequestSendAccessibilityEvent(Object delegate, ViewGroup host, View child, AccessibilityEvent event);

    Object newAccessibilityDelegateBridge(AccessibilityDelegateListener listener);

    AccessibilityNodeProviderWrapper getAccessibilityNodeProvider(Object delegate, View host);

    void onInitializeAccessibilityEvent(Object delegate, View host, AccessibilityEvent event);

    void onPopulateAccessibilityEvent(Object delegate, View host, AccessibilityEvent event);

    void sendAccessibilityEventUnchecked(Object delegate, View host, AccessibilityEvent event);
}

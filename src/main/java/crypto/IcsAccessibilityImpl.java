/*
 * Supplies API 14 behaviour: the default delegate is a platform View.AccessibilityDelegate. Every
 * overridden hook casts the Object it receives to that type and calls the method of the same name.
 * Holding the delegate as Object keeps the platform type out of the shared signatures, so it is
 * referenced only in the ICS and Jelly Bean classes. A delegate not made by
 * newAccessibilityDelegateDefaultImpl fails the cast with ClassCastException.
 */
package crypto;

import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

/**
 * API 14 hooks: the default delegate is a platform View.AccessibilityDelegate, and each call is
 * forwarded to it.
 */
class IcsAccessibilityImpl extends AccessibilityDelegateStub {

    @Override
    public Object newAccessibilityDelegateDefaultImpl() {
        return new View.AccessibilityDelegate();
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(Object delegate, View host, AccessibilityEvent event) {
        // The platform delegate's result is returned unchanged.
        return ((View.AccessibilityDelegate) delegate).dispatchPopulateAccessibilityEvent(host, event);
    }

    @Override
    public void onPopulateAccessibilityEvent(Object delegate, View host, AccessibilityEvent event) {
        ((View.AccessibilityDelegate) delegate).onPopulateAccessibilityEvent(host, event);
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(Object delegate, View host, AccessibilityNodeInfoWrapper info) {
        ((View.AccessibilityDelegate) delegate).onInitializeAccessibilityNodeInfo(host, (AccessibilityNodeInfo) info.info);
    }

    @Override
    public void onInitializeAccessibilityEvent(Object delegate, View host, AccessibilityEvent event) {
        ((View.AccessibilityDelegate) delegate).onInitializeAccessibilityEvent(host, event);
    }

    @Override
    public boolean onRequestSendAccessibilityEvent(Object delegate, ViewGroup host, View child, AccessibilityEvent event) {
        return ((View.AccessibilityDelegate) delegate).onRequestSendAccessibilityEvent(host, child, event);
    }

    @Override
    public void sendAccessibilityEvent(Object delegate, View host, int eventType) {
        ((View.AccessibilityDelegate) delegate).sendAccessibilityEvent(host, eventType);
    }

    @Override
    public void sendAccessibilityEventUnchecked(Object delegate, View host, AccessibilityEvent event) {
        ((View.AccessibilityDelegate) delegate).sendAccessibilityEventUnchecked(host, event);
    }
}

/*
 * Adds the API 16 hooks on top of the ICS ones. The bridge handed to the platform wraps the
 * listener in AccessibilityDelegateBridge2 and then in AccessibilityDelegateAdapter. Node provider
 * lookups and actions are forwarded to the platform delegate.
 */
package crypto;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeProvider;

final class JellyBeanAccessibilityImpl extends IcsAccessibilityImpl {

    @Override
    public final Object newAccessibilityDelegateBridge(AccessibilityDelegateListener listener) {
        return new AccessibilityDelegateAdapter(new AccessibilityDelegateBridge2(this, listener));
    }

    @Override
    public final AccessibilityNodeProviderWrapper getAccessibilityNodeProvider(Object delegate, View host) {
        AccessibilityNodeProvider provider = ((View.AccessibilityDelegate) delegate).getAccessibilityNodeProvider(host);
        // A null platform provider stays null rather than becoming an empty wrapper.
        return provider != null ? new AccessibilityNodeProviderWrapper(provider) : null;
    }

    @Override
    public final boolean performAccessibilityAction(Object delegate, View host, int action, Bundle args) {
        return ((View.AccessibilityDelegate) delegate).performAccessibilityAction(host, action, args);
    }
}

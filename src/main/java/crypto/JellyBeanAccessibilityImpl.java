package crypto;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeProvider;

/**
 * Accessibility bridge that forwards node-provider and action calls to a platform
 * View.AccessibilityDelegate.
 */
final class JellyBeanAccessibilityImpl extends IcsAccessibilityImpl {

    @Override
    public final Object newAccessibilityDelegateBridge(AccessibilityDelegateListener compat) {
        return new AccessibilityDelegateAdapter(new AccessibilityDelegateBridge2(this, compat));
    }

    @Override
    public final AccessibilityNodeProviderWrapper getAccessibilityNodeProvider(Object delegate, View view) {
        AccessibilityNodeProvider provider = ((View.AccessibilityDelegate) delegate).getAccessibilityNodeProvider(view);
        // A null provider from the delegate gives a null result rather than an empty wrapper.
        return provider != null ? new AccessibilityNodeProviderWrapper(provider) : null;
    }

    @Override
    public final boolean performAccessibilityAction(Object delegate, View view, int action, Bundle bundle) {
        return ((View.AccessibilityDelegate) delegate).performAccessibilityAction(view, action, bundle);
    }
}

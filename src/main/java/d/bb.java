package d;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeProvider;

/**
 * Accessibility bridge that forwards node-provider and action calls to a platform
 * View.AccessibilityDelegate.
 */
final class bb extends ay {
    bb() {
    }

    @Override
    public final Object a(ax compat) {
        return new bi(new bc(this, compat));
    }

    @Override
    public final dy a(Object delegate, View view) {
        AccessibilityNodeProvider provider = ((View.AccessibilityDelegate) delegate).getAccessibilityNodeProvider(view);
        // A null provider from the delegate gives a null result rather than an empty wrapper.
        return provider != null ? new dy(provider) : null;
    }

    @Override
    public final boolean a(Object delegate, View view, int action, Bundle bundle) {
        return ((View.AccessibilityDelegate) delegate).performAccessibilityAction(view, action, bundle);
    }
}

/*
 * Declares accessibility hooks that take the target View, or a ViewGroup and its child, as an
 * explicit argument, so one implementation can serve many views. The boolean results report
 * whether the event or action was handled.
 */
package crypto;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

public interface AccessibilityBridge {
    Object getAccessibilityNodeProvider(View view);

    void sendAccessibilityEvent(View view, int eventType);

    boolean performAccessibilityAction(View view, int action, Bundle arguments);

    boolean dispatchPopulateAccessibilityEvent(View view, AccessibilityEvent event);

    boolean onRequestSendAccessibilityEvent(ViewGroup viewGroup, View child, AccessibilityEvent event);

    void onInitializeAccessibilityEvent(View view, AccessibilityEvent event);

    void onPopulateAccessibilityEvent(View view, AccessibilityEvent event);

    /**
     * Takes the node info as Object, matching the untyped return of getAccessibilityNodeProvider.
     */
    void onInitializeAccessibilityNodeInfo(View view, Object info);

    void sendAccessibilityEventUnchecked(View view, AccessibilityEvent event);
}

/*
 * Declares callbacks that let a host view or view group send, populate and initialize
 * accessibility events and node info; node info is passed as a plain Object.
 */
package crypto;

import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

public interface AccessibilityCallbacks {
	public void sendAccessibilityEventByType(View host, int eventType);

	public void initializeNodeInfo(View host, Object info);

	public boolean dispatchPopulateEvent(View host, AccessibilityEvent event);

	public boolean onRequestSendEvent(ViewGroup host, View child, AccessibilityEvent event);

	public void onPopulateEvent(View host, AccessibilityEvent event);

	public void onInitializeEvent(View host, AccessibilityEvent event);

	public void sendEventUnchecked(View host, AccessibilityEvent event);
}

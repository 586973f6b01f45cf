/*
 * Adapts an AccessibilityDelegateListener to the AccessibilityBridge interface by forwarding each
 * accessibility callback to the delegate. Most calls pass through unchanged. Node info is wrapped
 * in an AccessibilityNodeInfoWrapper on the way in, and the node provider is unwrapped from an
 * AccessibilityNodeProviderWrapper on the way out.
 */
package crypto;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

final class AccessibilityDelegateBridge2 implements AccessibilityBridge {
	final AccessibilityDelegateBridge impl;
	final AccessibilityDelegateListener delegate;
	AccessibilityDelegateBridge2(AccessibilityDelegateBridge impl, 
			AccessibilityDelegateListener delegate)
	{
		this.impl = impl;
		this.delegate = delegate;
	}
	@Override
	public boolean dispatchPopulateAccessibilityEvent(View host, AccessibilityEvent event)
	{
		return delegate.dispatchPopulateAccessibilityEvent(host, event);
	}
	@Override
	public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
		delegate.onInitializeAccessibilityEvent(host, event);	
	}
	@Override
	public void onInitializeAccessibilityNodeInfo(View host, Object info) {
		// Wraps the raw info before handing it to the delegate.
		delegate.onInitializeAccessibilityNodeInfo(host, new AccessibilityNodeInfoWrapper(info));
	}
	@Override
	public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
		delegate.onPopulateAccessibilityEvent(host, event);
	}
	@Override
	public boolean onRequestSendAccessibilityEvent(ViewGroup host, View child,
			AccessibilityEvent event)
	{
		// The delegate's boolean decides whether the child's event is sent on up the hierarchy,
		// and it is returned as-is.
		return delegate.onRequestSendAccessibilityEvent(host, child, event);
	}
	@Override
	public void sendAccessibilityEvent(View host, int eventType) {
		delegate.sendAccessibilityEvent(host, eventType);
	}
	@Override
	public void sendAccessibilityEventUnchecked(View host, AccessibilityEvent event) {
		delegate.sendAccessibilityEventUnchecked(host, event);
	}
	@Override
	public Object getAccessibilityNodeProvider(View host) {
		// A null wrapper from the delegate yields null instead of a NullPointerException.
		// Otherwise the raw provider object held by the wrapper is returned.
		AccessibilityNodeProviderWrapper provider = delegate.getNodeProvider(host);
		return provider != null ? provider.getProvider() : null;
	}
	@Override
	public boolean performAccessibilityAction(View host, int action,
			Bundle args)
	{
		return delegate.performAccessibilityAction(host, action, args);
	}
}

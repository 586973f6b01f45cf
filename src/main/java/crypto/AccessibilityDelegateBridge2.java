package crypto;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

final class AccessibilityDelegateBridge2 implements AccessibilityBridge {
	final AccessibilityBridgeOwner host;
	final AccessibilityDelegateListener delegate;
	AccessibilityDelegateBridge2(AccessibilityBridgeOwner host, 
			AccessibilityDelegateListener delegate)
	{
		this.host = host;
		this.delegate = delegate;
	}
	@Override
	public boolean dispatchPopulateAccessibilityEvent(View host, AccessibilityEvent event)
	{
		// Forwards to the delegate and returns its result.
		return delegate.dispatchPopulateAccessibilityEvent(host, event);
	}
	@Override
	public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
		delegate.onInitializeAccessibilityEvent(host, event);	
	}
	@Override
	public void setAccessibilityDelegateTag(View host, Object info) {
		// Wraps the raw info in NodeInfoCompat before handing it to the delegate.
		delegate.setAccessibilityDelegateTag(host, new NodeInfoCompat(info));
	}
	@Override
	public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
		// Calls the static handler, not the delegate instance.
		AccessibilityDelegateListener.onPopulateAccessibilityEvent(host, event);
	}
	@Override
	public boolean onRequestSendAccessibilityEvent(ViewGroup host, View child,
			AccessibilityEvent event)
	{
		return delegate.onRequestSendAccessibilityEvent(host, child, event);
	}
	@Override
	public void sendAccessibilityEvent(View host, int eventType) {
		// Calls the static handler, not the delegate instance.
		AccessibilityDelegateListener.sendAccessibilityEvent(host, eventType);
	}
	@Override
	public void onInitializeAccessibilityNodeInfo(View host, AccessibilityEvent event) {
		// Calls the static handler, not the delegate instance.
		AccessibilityDelegateListener.onInitializeAccessibilityNodeInfo(host, event);
	}
	@Override
	public Object getAccessibilityNodeProvider(View host) {
		NodeProviderWrapper provider = AccessibilityDelegateListener.getNodeProvider(host);
		// Returns null when there is no provider wrapper; otherwise returns the wrapped provider.
		return provider != null ? provider.getProvider() : null;
	}
	@Override
	public boolean performAccessibilityAction(View host, int action,
			Bundle args)
	{
		return delegate.performAccessibilityAction(host, action, args);
	}
}

/*
 * Routes every accessibility callback of a view through one platform-level strategy, IMPL, chosen
 * once by SDK level. Each public method passes the shared DEFAULT_DELEGATE to IMPL, so unless a
 * subclass overrides a callback, it gets that default delegate's behaviour. The bridge field is
 * the object handed to the platform, built by IMPL around this listener.
 */
package crypto;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

/**
 * A view's accessibility delegate. Each callback does the platform default and may be overridden;
 * {@link #bridge} is the platform delegate that calls them.
 */
public class AccessibilityDelegateListener {
    /**
     * Checked from the highest level down: SDK 16 or later gets JellyBeanAccessibilityImpl, 14 or
     * 15 gets IcsAccessibilityImpl, and below 14 gets the stub. Swapping the first two tests would
     * give API 16 devices only the ICS hooks.
     */
    private static final AccessibilityDelegateBridge IMPL = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN ? new JellyBeanAccessibilityImpl()
            : Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH ? new IcsAccessibilityImpl() : new AccessibilityDelegateStub();
    /**
     * Static initializers run in source order, so IMPL is already set when this line uses it. One
     * default delegate serves every listener.
     */
    private static final Object DEFAULT_DELEGATE = IMPL.newAccessibilityDelegateDefaultImpl();

    /**
     * Built per listener as an instance field, before any subclass constructor body runs. It
     * passes this listener to IMPL, which on SDK 16+ wraps it so platform calls reach its possibly
     * overridden methods.
     */
    final Object bridge = IMPL.newAccessibilityDelegateBridge(this);

    public void sendAccessibilityEvent(View host, int eventType) {
        IMPL.sendAccessibilityEvent(DEFAULT_DELEGATE, host, eventType);
    }

    public void sendAccessibilityEventUnchecked(View host, AccessibilityEvent event) {
        IMPL.sendAccessibilityEventUnchecked(DEFAULT_DELEGATE, host, event);
    }

    public boolean dispatchPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        return IMPL.dispatchPopulateAccessibilityEvent(DEFAULT_DELEGATE, host, event);
    }

    public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        IMPL.onPopulateAccessibilityEvent(DEFAULT_DELEGATE, host, event);
    }

    public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        IMPL.onInitializeAccessibilityEvent(DEFAULT_DELEGATE, host, event);
    }

    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoWrapper info) {
        IMPL.onInitializeAccessibilityNodeInfo(DEFAULT_DELEGATE, host, info);
    }

    public boolean onRequestSendAccessibilityEvent(ViewGroup host, View child, AccessibilityEvent event) {
        return IMPL.onRequestSendAccessibilityEvent(DEFAULT_DELEGATE, host, child, event);
    }

    public AccessibilityNodeProviderWrapper getNodeProvider(View host) {
        return IMPL.getAccessibilityNodeProvider(DEFAULT_DELEGATE, host);
    }

    public boolean performAccessibilityAction(View host, int action, Bundle args) {
        return IMPL.performAccessibilityAction(DEFAULT_DELEGATE, host, action, args);
    }
}

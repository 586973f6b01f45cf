package crypto;

/**
 * Holds a platform AccessibilityNodeProvider as a plain Object, so older platforms never load its type.
 */
final class AccessibilityNodeProviderWrapper {
    private final Object provider;

    AccessibilityNodeProviderWrapper(Object provider) {
        this.provider = provider;
    }

    /**
     * JellyBeanAccessibilityImpl only wraps non-null providers.
     */
    Object getProvider() {
        return provider;
    }
}

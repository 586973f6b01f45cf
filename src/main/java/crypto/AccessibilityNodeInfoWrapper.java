package crypto;

/**
 * Holds a platform AccessibilityNodeInfo as a plain Object, so older platforms never load its type.
 */
final class AccessibilityNodeInfoWrapper {
    /**
     * Cast back to AccessibilityNodeInfo only on API 14 and above.
     */
    final Object info;

    AccessibilityNodeInfoWrapper(Object info) {
        this.info = info;
    }
}

package crypto;

/**
 * Holds no members and is never instantiated or used.
 */
public final class EmptyHolder {
}

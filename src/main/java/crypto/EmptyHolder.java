package crypto;

/**
 * Holds no members and is never instantiated or used in the shown code.
 */
public final class EmptyHolder {
}

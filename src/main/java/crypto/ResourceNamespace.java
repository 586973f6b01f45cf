/*
 * Declares an empty final class with no members beyond its implicit public constructor.
 */
package crypto;

public final class ResourceNamespace {
}

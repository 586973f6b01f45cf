/*
 * Declares a package-private final class with no fields or methods.
 */
package crypto;

final class EmptyHolder2 {
}

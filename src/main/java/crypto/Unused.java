/*
 * Declares an empty package-private final class with no members.
 */
package crypto;

final class Unused {
}

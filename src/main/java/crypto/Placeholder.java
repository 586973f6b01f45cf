/*
 * Empty package-private final class with no members, fields or behavior.
 */
package crypto;

final class Placeholder
{
}

/*
 * Empty package-private class with no members or behavior.
 */
package crypto;

final class Marker
{
}

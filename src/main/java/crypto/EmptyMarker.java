/*
 * Declares a final class with no fields, constructors or methods of its own.
 */
package crypto;

public final class EmptyMarker {
}

/*
 * A single global boolean switch, false until some code sets it.
 */
package crypto;

public final class RuntimeFlags {
    public static boolean enabled;
}

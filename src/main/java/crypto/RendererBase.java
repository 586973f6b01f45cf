/*
 * Exposes one static Renderer slot, null until assigned.
 */
package crypto;

public abstract class RendererBase {
    public static Renderer renderer;
}

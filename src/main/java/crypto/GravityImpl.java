/*
 * Converts gravity that carries relative start and end flags into absolute gravity.
 */
package crypto;

interface GravityImpl {
    public int absoluteGravity(int gravity, int layoutDirection);
}

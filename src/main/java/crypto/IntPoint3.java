/*
 * Poolable holder for three integer coordinates.
 */
package crypto;

public class IntPoint3 extends PooledObject
{
    public int coordX, coordY, coordZ;
}

package crypto;

/**
 * Pooled object that stores a timed event with float coordinates.
 */
public class TimedFloatEvent extends PooledObject
{
    public long timeNanos;
    public float x;
    public float y;

}

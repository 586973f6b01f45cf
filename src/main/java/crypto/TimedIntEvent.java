package crypto;

/**
 * Pooled object that stores a touch event.
 */
public class TimedIntEvent extends PooledObject
{
        public long timeNanos;
        public int x;
        public int y;
        public int kind;
}

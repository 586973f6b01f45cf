package crypto;

import java.util.HashMap;

/**
 * Container class for pooling of various types of objects, giving easy access to the object pools.
 */
public final class PoolRegistry {

    public final HashMap pools = new HashMap();

    /**
     * Creates a pool on the first request for a class, passing 50. The HashMap is not
     * synchronized, so use this from one thread.
     */
    public final <T> T obtain(Class<T> type) {
        ObjectPool<T> pool = (ObjectPool<T>) pools.get(type);
        if (pool == null) {
            pool = new ObjectPool<T>(type, 50);
            pools.put(type, pool);
        }
        return pool.obtain();
    }
}

package crypto;

/**
 * Base for pooled objects; initialized is true only between setPool and the next release.
 */
public class PooledObject {
    private PoolRegistry registry;
    public boolean initialized;

    public final void release() {
        ((ObjectPool) registry.pools.get(getClass())).recycle(this);
        initialized = false;
    }

    public void setPool(PoolRegistry pool) {
        initialized = true;
        this.registry = pool;
    }
}

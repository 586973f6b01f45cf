package crypto;

/**
 * Base for pooled objects; inPool is true only between setPool and the next release.
 */
public class PooledObject {
    private PoolRegistry pool;
    public boolean inPool;

    public final void release() {
        ((ObjectPool) pool.pools.get(getClass())).recycle(this);
        inPool = false;
    }

    public void setPool(PoolRegistry pool) {
        inPool = true;
        this.pool = pool;
    }
}

package crypto;

/**
 * Creates instances through the no-arg constructor. Slots below checkedOut are null because they
 * are handed out. Slots from checkedOut up hold ready objects.
 */
public final class ObjectPool<T> {

    protected final Class<T> objectClass;
    private Object[] pool;
    private int checkedOut;

    public ObjectPool(final Class<T> aObject) {
        this(aObject, 32);
    }

    public ObjectPool(final Class<T> aObject, int aInitialSize) {
        objectClass = aObject;
        pool = new Object[aInitialSize];
        fill(aInitialSize, 0);
    }

    /**
     * Takes an Object from the pool. @return an Object from the pool.
     */
    public final T obtain() {
        // Grows only when every object is out. Here 32 slots become 64, and only slots 32..63 are
        // filled, since the first 32 are all checked out.
        if (checkedOut == pool.length) {
            int newSize = pool.length * 2;
            int currentSize = pool.length;
            pool = new Object[newSize];
            fill(newSize - currentSize, currentSize);
        }

        final T obj = (T) pool[checkedOut];
        pool[checkedOut] = null; // Allow GC
        checkedOut += 1;

        return obj;
    }

    /**
     * Returns an Object to the pool. @param obj the object to return
     */
    public final void recycle(final T obj) {
        if (checkedOut <= 0) {
            throw new RuntimeException("returned to pool but no objects checked out!");
        }

        // The object is stored as given. Only the count is checked, so the next obtain() returns
        // exactly this object.
        checkedOut -= 1;
        pool[checkedOut] = obj;
    }

    /**
     * Fills part of the pool with new Objects. @param aAmount the number of Objects to add to the pool. @param aOffset the index of the first slot to
     * fill.
     */
    private void fill(final int aAmount, final int aOffset) {
        int currentSize = aOffset;
        int i = currentSize;
        final Object[] local = pool;

        try {
            while (i < currentSize + aAmount) {
                // Any constructor failure aborts the fill and is rethrown with the class name.
                local[i] = objectClass.newInstance();
                i++;
            }
        } catch (Exception ex) {
            String message = "Unable to instantiate object with class: " + objectClass.getName();
            throw new RuntimeException(message, ex);
        }
    }

}

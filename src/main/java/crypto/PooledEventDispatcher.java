/*
 * Hands input from the UI thread to the surface thread without allocating per event. post fills an
 * object from a pool of the subclass's type and queues it in pending. On each frame, dispatch or
 * dispatchUi moves pending to active, gives active to the subclass, and then recycles it. lock
 * guards both lists. The handler runs outside the lock, so posting is not blocked while a frame is
 * handled.
 */
package crypto;

import dk.bridarel.airattack.game.GameStateController;
import dk.bridarel.airattack.ui.GameUiController;

import java.util.ArrayList;

public abstract class PooledEventDispatcher
{
    
    /**
     * Guards pending and active, which the UI and surface threads both touch.
     */
    private final Object lock = new Object();
    private final ObjectPool pool;
    private final ArrayList pending = new ArrayList(20);
    private final ArrayList active = new ArrayList(20);

    public PooledEventDispatcher(Class clazz)
    {
        pool = new ObjectPool(clazz, 20);
    }

    public final void post(Object data)
    {
        // Uses -1 as the index when there is no pointer index.
        postIndexed(data, -1);
    }

    /** Ui thread. */
    public final void postIndexed(Object data, int index)
    {
        ThreadChecks.assertUiThread();
        synchronized (lock) {
            PooledObject e = (PooledObject) pool.obtain();
            // fill runs under the lock, so the event cannot be moved before it is fully written.
            fill(data, e, index);
            pending.add(e);
        }
    }

    protected abstract void fill(Object fromCaller, PooledObject poolObj, int index);

    /**
     *  Move events from 'pending' to 'active' list for processing
     *  within this frame.
     */
    private void movePendingToActive()
    {
        ThreadChecks.assertSurfaceThread();

        synchronized (lock) {
            // Everything posted up to this point is handled this frame. Later posts wait for the
            // next call.
            active.addAll(pending);
            pending.clear();
        }
    }

    private void releaseActive()
    {
        ThreadChecks.assertSurfaceThread();
        synchronized (lock) {
            // Once recycled, these objects may be handed out again by the next post, so handlers
            // must not keep them.
            for (PooledObject b : (ArrayList<PooledObject>) active) {
                pool.recycle(b);
            }
            active.clear();
        }
    }

    /** Recycle events from all lists. */
    public final void recycleAll()
    {
        synchronized (lock) {
            // Removes from the end so no elements shift. It can run on any thread, since it only
            // takes the lock.
            for (int i = pending.size() - 1; i >= 0; i--) {
                pool.recycle((PooledObject) pending.remove(i));
            }
            for (int i = active.size() - 1; i >= 0; i--) {
                pool.recycle((PooledObject) active.remove(i));
            }
        }
    }

    /**
     * The order move, handle, release is required. Releasing first would recycle events before
     * they are read, and skipping the release would leave them queued for the next frame.
     */
    public final void dispatch(GameStateController controller)
    {
        movePendingToActive();
        handleGame(controller, active);
        releaseActive();
    }

    public final void dispatchUi(ArrayList buttons, GameUiController uiController)
    {
        movePendingToActive();
        handleUi(buttons, uiController, active);
        releaseActive();
    }

    protected abstract void handleGame(GameStateController controller, ArrayList events);

    protected abstract void handleUi(ArrayList buttons, GameUiController controller, ArrayList events);
}

/*
 * Background task whose result reaches process only until cancel is called; the volatile flag lets
 * another thread set it.
 */
package crypto;

public abstract class CancellableHandler extends BackgroundTask
{
    private volatile boolean cancelled;

    public final void cancel()
    {
        cancelled = true;
    }

    @Override
    protected final void onResult(Object result)
    {
        if (!cancelled) {
            process(result);
        }
    }

    protected abstract void process(Object result);
}

package crypto;

public abstract class CancellableHandler extends BaseEventHandler
{
    private volatile boolean cancelled;

    public final void cancel()
    {
        cancelled = true;
    }

    @Override
    protected final void handleEvent(Object e)
    {
        if (!cancelled) {
            process(e);
        }
    }

    protected abstract void process(Object event);
}

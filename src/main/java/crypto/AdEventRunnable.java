/*
 * Deferred call, posted by AdHandler.postEvent, that asks the handler's listener to show the named
 * event in the given slot.
 */
package crypto;

final class AdEventRunnable implements Runnable {
    final AdHandler owner;
    final String eventName;
    final int slot;

    AdEventRunnable(AdHandler owner, String eventName, int slot) {
        this.owner = owner;
        this.eventName = eventName;
        this.slot = slot;
    }

    @Override
    public void run() {
        // The listener is read from the owner when this runs, not when it was posted.
        owner.listener.showInSlot(eventName, slot);
    }

}

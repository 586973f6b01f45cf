/*
 * Deferred call, posted by AdHandler.postLoad, that runs load on the owner's listener at run time.
 */
package crypto;

final class AdHideRunnable implements Runnable {
    final AdHandler owner;

    AdHideRunnable(AdHandler owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.listener.load();
    }

}

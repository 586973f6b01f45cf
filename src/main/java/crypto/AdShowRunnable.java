/*
 * Deferred call, posted by AdHandler.postStop, that runs stop on the owner's listener at run time.
 */
package crypto;

final class AdShowRunnable implements Runnable {
    final AdHandler owner;

    AdShowRunnable(AdHandler owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.listener.stop();
    }

}

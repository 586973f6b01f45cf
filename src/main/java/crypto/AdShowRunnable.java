package crypto;

final class AdShowRunnable implements Runnable {
    final AdHandler owner;

    AdShowRunnable(AdHandler owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Calls stop even though the posting method is named postShow.
        owner.listener.stop();
    }

}

package crypto;

final class AdHideRunnable implements Runnable {
    final AdHandler owner;

    AdHideRunnable(AdHandler owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Calls load even though the posting method is named postHide.
        owner.listener.load();
    }

}

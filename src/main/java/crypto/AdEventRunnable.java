package crypto;

final class AdEventRunnable implements Runnable {
    final AdHandler owner;
    final String eventName;
    final int miliseconds;

    AdEventRunnable(AdHandler owner, String eventName, int miliseconds) {
        this.owner = owner;
        this.eventName = eventName;
        this.miliseconds = miliseconds;
    }

    @Override
    public void run() {
        // Runs on the handler thread and uses the current listener at run time, not at post time.
        owner.listener.showInSlot(eventName, miliseconds);
    }

}

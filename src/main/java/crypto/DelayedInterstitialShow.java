/*
 * Posted by InterstitialAdHandler to show an interstitial after a random delay. It skips the show
 * once the activity is finishing and ignores whether anything was shown.
 */
package crypto;

final class DelayedInterstitialShow implements Runnable {
    DelayedInterstitialShow(InterstitialAdHandler handler, boolean onStart) {
        this.handler = handler;
        this.onStart = onStart;
    }

    final InterstitialAdHandler handler;
    final boolean onStart;

    @Override
    public final void run() {
        if (!handler.activity.isFinishing() && handler.showForce(onStart, true)) {
        }
    }
}

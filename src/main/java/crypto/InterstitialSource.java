/*
 * Contract for interstitial sources that InterstitialAdHandler tries in order and then refreshes.
 */
package crypto;

public interface InterstitialSource {
    void refresh();
    boolean isReady();
    boolean isPending();
    void show(boolean isStart, boolean timedByHandler);
}

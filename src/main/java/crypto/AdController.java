/*
 * Operations a caller uses to show, reload, stop and measure an ad slot; AdViewHandler implements
 * them.
 */
package crypto;

public interface AdController 
{

	void stop();

	void show(String origin);

	void showInSlot(String label, int slotId);

	void load();

	int getVisibleHeight();

	int getMinimumHeight();

	boolean isPending();

	void disableFullscreen();
}

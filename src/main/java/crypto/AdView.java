/*
 * Contract for one ad view that AdViewHandler shows and hides, polls for load state and size, and
 * reloads when stale or due.
 */
package crypto;

import android.view.View;

public interface AdView
{

	void hide();

	void setOnClickListener(View.OnClickListener clickListener);

	void setListener(AdCallback adCallback);

	void show(String currentLabel);

	void load();

	int getWidth();

	int getHeight();

	void reloadIfStale();

	boolean isLoaded();

	boolean isFailed();

	boolean isFullscreen();

	boolean isReloadDue();

}

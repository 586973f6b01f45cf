/*
 * Ad controller used where no banner slot exists: every action does nothing, both heights are 0
 * and it never reports a pending ad, so callers can treat it like a real controller.
 */
package crypto;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public final class EmptyAdView implements AdController {
    private final ViewGroup view;

    public EmptyAdView(Context context) {
        view = new LinearLayout(context.getApplicationContext());
    }

    @Override
    public final void show(String placement) {
    }

    @Override
    public final void disableFullscreen() {
    }

    @Override
    public final void showInSlot(String label, int slotId) {
    }

    @Override
    public final void stop() {
    }

    @Override
    public final void load() {
    }

    @Override
    public final int getMinimumHeight() {
        return 0;
    }

    @Override
    public final int getVisibleHeight() {
        return 0;
    }

    @Override
    public final boolean isPending() {
        return false;
    }
}

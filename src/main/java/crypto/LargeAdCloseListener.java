/*
 * Click listener that closes the large-ad activity without logging an event.
 */
package crypto;

import android.view.View;

import dk.lantevik.ads.LargeAdActivity;

public final class LargeAdCloseListener implements View.OnClickListener {
    final LargeAdActivity activity;

    public LargeAdCloseListener(LargeAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}

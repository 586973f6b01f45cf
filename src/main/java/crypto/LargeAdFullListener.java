/*
 * Click listener for the whole large ad: it logs a full-click event at frequency 50 and opens the
 * stored URL in the app market, leaving the activity open.
 */
package crypto;

import android.view.View;

import dk.lantevik.ads.LargeAdActivity;

public final class LargeAdFullListener implements View.OnClickListener {
    final LargeAdActivity activity;
    final String url;

    public LargeAdFullListener(LargeAdActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final void onClick(View view) {
        EventLogger.standardLogger.logEventData(new EventData(EventLogger.getAppName() + "Ad" + LargeAdActivity.getEventKey(activity) + "_Ful", 1), 50);
        UrlOpener.openMarketUrl(activity, url);
    }
}

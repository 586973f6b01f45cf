/*
 * Click listener for the large ad's X button: it logs a close-click event with the shown duration,
 * at frequency 1 when a duration is known and 5 when it is -1, then finishes the activity.
 */
package crypto;

import android.view.View;

import dk.lantevik.ads.LargeAdActivity;

public final class LargeAdCloseXListener implements View.OnClickListener {
    public LargeAdCloseXListener(LargeAdActivity activity) {
        this.activity = activity;
    }

    final LargeAdActivity activity;

    @Override
    public final void onClick(View view) {
        EventLogger.standardLogger.logEventData(new EventData(EventLogger.getAppName() + "Ad" + LargeAdActivity.getEventKey(activity) + "_ClkX", 1, LargeAdActivity.getDuration(activity)), LargeAdActivity.getDuration(activity) != -1 ? 1 : 5);
        activity.finish();
    }
}

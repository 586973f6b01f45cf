package com.google.analytics.tracking.android;

import android.app.Activity;

/**
 * Stand-in for the old Google Analytics activity tracker (there is no analytics service here):
 * activity start and stop are dropped.
 */
public final class EasyTracker {
    private static final EasyTracker instance = new EasyTracker();

    private EasyTracker() {
    }

    /** The shared instance. */
    public static EasyTracker getInstance() {
        return instance;
    }

    /** The tracker that custom dimensions go to. */
    public static Tracker getTracker() {
        return GoogleAnalytics.getInstance(null).getDefaultTracker();
    }

    /** Activity started. */
    public void activityStart(Activity activity) {
    }

    /** Activity stopped. */
    public void activityStop(Activity activity) {
    }
}

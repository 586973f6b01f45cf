package com.google.analytics.tracking.android;

import android.content.Context;

/**
 * Stand-in for the old Google Analytics entry point (there is no analytics service here): hands
 * out the one local {@link Tracker}. Accepts a null context.
 */
public final class GoogleAnalytics {
    private static final GoogleAnalytics instance = new GoogleAnalytics();
    final Tracker tracker = new Tracker();

    private GoogleAnalytics() {
    }

    public static GoogleAnalytics getInstance(Context context) {
        return instance;
    }

    public Tracker getDefaultTracker() {
        return tracker;
    }
}

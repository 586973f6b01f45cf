package com.google.analytics.tracking.android;

import android.util.Log;

/**
 * Stand-in for the old Google Analytics tracker (the analytics service is not rebuilt): events and
 * custom dimensions go to the debug log only and are never sent anywhere. Never throws.
 */
public final class Tracker {
    private static final String TAG = "Analytics";

    Tracker() {
    }

    public void sendEvent(String category, String action, String label, Long value) {
        Log.d(TAG, "event " + category + "/" + action + "/" + label + "/" + value);
    }

    /** Sets a custom dimension. */
    public void a(int index, String value) {
        Log.d(TAG, "dimension " + index + "=" + value);
    }
}

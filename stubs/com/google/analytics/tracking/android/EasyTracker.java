package com.google.analytics.tracking.android;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the old Google Analytics activity tracker (the analytics service is not rebuilt):
 * activity start and stop go to the debug log only. Never throws.
 */
public final class EasyTracker {
    private static final EasyTracker instance = new EasyTracker();

    private EasyTracker() {
    }

    /** The shared instance. */
    public static EasyTracker a() {
        return instance;
    }

    /** The tracker that activity and custom-dimension data go to. */
    public static Tracker b() {
        return GoogleAnalytics.getInstance(null).getDefaultTracker();
    }

    /** Activity started. */
    public void a(Activity activity) {
        Log.d("Analytics", "start " + activity.getClass().getSimpleName());
    }

    /** Activity stopped. */
    public void b(Activity activity) {
        Log.d("Analytics", "stop " + activity.getClass().getSimpleName());
    }
}

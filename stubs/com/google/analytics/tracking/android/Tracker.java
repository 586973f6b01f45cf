package com.google.analytics.tracking.android;

/**
 * Stand-in for the old Google Analytics tracker (there is no analytics service here): events and
 * custom dimensions are dropped.
 */
public final class Tracker {

    Tracker() {
    }

    public void sendEvent(String category, String action, String label, Long value) {
    }

    /** Sets a custom dimension. */
    public void setCustomDimension(int index, String value) {
    }
}

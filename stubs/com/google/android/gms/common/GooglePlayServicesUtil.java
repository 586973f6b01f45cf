package com.google.android.gms.common;

/**
 * Stand-in for the Google Play services availability check: there are no Play services here, so
 * the status is always 1 (missing). The game only logs this value.
 */
public final class GooglePlayServicesUtil {

    public static int isGooglePlayServicesAvailable(android.content.Context context) {
        // Fixed here; the real method inspects the device's installed Play services.
        return 1;
    }
}

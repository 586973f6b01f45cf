package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's ad request (the ad service is not rebuilt): it only carries the
 * keywords, location and test devices it was built with. The int fields are the load error
 * codes; the game looks their names up by reflection, so no other int fields belong here.
 */
public final class AdRequest {
    public static final int ERROR_CODE_INTERNAL_ERROR = 0;
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    public static final int ERROR_CODE_NETWORK_ERROR = 2;
    public static final int ERROR_CODE_NO_FILL = 3;

    /** Test device id that stands for an emulator. */
    public static final String a = "emulator";

    final java.util.Set<String> keywords;
    final android.location.Location location;
    final java.util.Set<String> testDevices;

    AdRequest(java.util.Set<String> keywords, android.location.Location location, java.util.Set<String> testDevices) {
        this.keywords = keywords;
        this.location = location;
        this.testDevices = testDevices;
    }
}

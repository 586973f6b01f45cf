package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's ad request (there is no ad service here). The int fields are the
 * load error codes; the game looks their names up by reflection, so no other int fields belong here.
 */
public final class AdRequest {
    public static final int ERROR_CODE_INTERNAL_ERROR = 0;
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    public static final int ERROR_CODE_NETWORK_ERROR = 2;
    public static final int ERROR_CODE_NO_FILL = 3;

    /** Test device id that stands for an emulator. */
    public static final String DEVICE_ID_EMULATOR = "emulator";

    /** The request builder: nothing is ever requested, so what it is given is not kept. */
    public static final class Builder {

        public Builder setLocation(android.location.Location location) {
            return this;
        }

        public Builder addKeyword(String keyword) {
            return this;
        }

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}

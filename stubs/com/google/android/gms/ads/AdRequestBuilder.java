package com.google.android.gms.ads;

import android.location.Location;

/**
 * Stand-in for the ads SDK's request builder (there is no ad service here): nothing is ever
 * requested, so what it is given is not kept.
 */
public final class AdRequestBuilder implements KeywordTarget {

    public void setLocation(Location location) {
    }

    @Override
    public void addKeyword(String keyword) {
    }

    public void addTestDevice(String deviceId) {
    }

    public AdRequest build() {
        return new AdRequest();
    }
}

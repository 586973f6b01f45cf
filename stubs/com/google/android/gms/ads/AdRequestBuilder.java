package com.google.android.gms.ads;

import android.location.Location;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for the ads SDK's request builder (the ad service is not rebuilt): collects
 * keywords, location and test devices into an {@link AdRequest}.
 */
public final class AdRequestBuilder implements KeywordTarget {
    private final Set<String> keywords = new LinkedHashSet<String>();
    private final Set<String> testDevices = new LinkedHashSet<String>();
    private Location location;

    public AdRequestBuilder() {
    }

    public AdRequestBuilder setLocation(Location location) {
        this.location = location;
        return this;
    }

    @Override
    public void addKeyword(String keyword) {
        keywords.add(keyword);
    }

    public AdRequestBuilder addTestDevice(String deviceId) {
        testDevices.add(deviceId);
        return this;
    }

    public AdRequest build() {
        return new AdRequest(new LinkedHashSet<String>(keywords), location, new LinkedHashSet<String>(testDevices));
    }
}

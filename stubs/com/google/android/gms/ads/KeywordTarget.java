package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's keyword-taking side of a request builder (the ad service is not
 * rebuilt).
 */
public interface KeywordTarget {
    void addKeyword(String keyword);
}

package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's keyword-taking side of a request builder (there is no ad service
 * here).
 */
public interface KeywordTarget {
    void addKeyword(String keyword);
}

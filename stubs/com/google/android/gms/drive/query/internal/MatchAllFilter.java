// Stand-in for Play services' Drive match-all filter (MatchAllFilter): the fields and constructor that crypto.MatchAllFilterCreator reads and writes.
package com.google.android.gms.drive.query.internal;

import android.os.Parcel;
import android.os.Parcelable;

import crypto.MatchAllFilterCreator;

public class MatchAllFilter implements Parcelable {
    public static final MatchAllFilterCreator CREATOR = new MatchAllFilterCreator();
    public final int a;

    public MatchAllFilter(int a) {
        this.a = a;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        MatchAllFilterCreator.writeMatchAllFilter(this, out);
    }
}

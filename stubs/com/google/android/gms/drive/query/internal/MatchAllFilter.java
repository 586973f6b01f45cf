// Stand-in for Play services' Drive match-all filter (MatchAllFilter): the fields and constructor that crypto.MatchAllFilterCreator reads and writes.
package com.google.android.gms.drive.query.internal;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import crypto.MatchAllFilterCreator;

public class MatchAllFilter extends AbstractSafeParcelable {
    public static final MatchAllFilterCreator CREATOR = new MatchAllFilterCreator();
    public final int a;

    public MatchAllFilter(int a) {
        this.a = a;
    }

    public void writeToParcel(Parcel out, int flags) {
        MatchAllFilterCreator.writeMatchAllFilter(this, out);
    }
}

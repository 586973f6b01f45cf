// Stand-in for Play services' Drive query (Query): the fields and constructor that crypto.QueryCreator reads and writes.
package com.google.android.gms.drive.query;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.drive.query.internal.LogicalFilter;

import crypto.QueryCreator;

public class Query extends AbstractSafeParcelable {
    public static final QueryCreator CREATOR = new QueryCreator();
    public final int d;
    public final LogicalFilter a;
    public final String b;
    public final SortOrder c;

    public Query(int d, LogicalFilter a, String b, SortOrder c) {
        this.d = d; this.a = a; this.b = b; this.c = c;
    }

    public void writeToParcel(Parcel out, int flags) {
        QueryCreator.writeToParcel(this, out, flags);
    }
}

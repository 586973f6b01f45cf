// Stand-in for Play services' Drive logical filter (LogicalFilter): the fields and constructor that crypto.LogicalFilterCreator reads and writes.
package com.google.android.gms.drive.query.internal;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import crypto.LogicalFilterCreator;

import java.util.List;

public class LogicalFilter extends AbstractSafeParcelable {
    public static final LogicalFilterCreator CREATOR = new LogicalFilterCreator();
    public final int c;
    public final Operator a;
    public final List b;

    public LogicalFilter(int c, Operator a, List b) {
        this.c = c; this.a = a; this.b = b;
    }

    public void writeToParcel(Parcel out, int flags) {
        LogicalFilterCreator.writeLogicalFilter(this, out, flags);
    }
}

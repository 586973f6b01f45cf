// Stand-in for Play services' Drive comparison filter (ComparisonFilter): the fields and constructor that crypto.ComparisonFilterCreator reads and writes.
package com.google.android.gms.drive.query.internal;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.drive.metadata.internal.MetadataBundle;

import crypto.ComparisonFilterCreator;

public class ComparisonFilter extends AbstractSafeParcelable {
    public static final ComparisonFilterCreator CREATOR = new ComparisonFilterCreator();
    public final int c;
    public final Operator a;
    public final MetadataBundle b;

    public ComparisonFilter(int c, Operator a, MetadataBundle b) {
        this.c = c; this.a = a; this.b = b;
    }

    public void writeToParcel(Parcel out, int flags) {
        ComparisonFilterCreator.writeToParcel(this, out, flags);
    }
}

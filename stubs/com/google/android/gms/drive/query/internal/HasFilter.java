// Stand-in for Play services' Drive has-filter (HasFilter): the fields and constructor that crypto.HasFilterCreator reads and writes.
package com.google.android.gms.drive.query.internal;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.drive.metadata.internal.MetadataBundle;

import crypto.HasFilterCreator;

public class HasFilter extends AbstractSafeParcelable {
    public static final HasFilterCreator CREATOR = new HasFilterCreator();
    public final int b;
    public final MetadataBundle a;

    public HasFilter(int b, MetadataBundle a) {
        this.b = b; this.a = a;
    }

    public void writeToParcel(Parcel out, int flags) {
        HasFilterCreator.writeHasFilter(this, out, flags);
    }
}

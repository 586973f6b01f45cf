// Stand-in for Play services' Drive in-filter (InFilter): the fields and constructor that crypto.InFilterCreator reads and writes.
package com.google.android.gms.drive.query.internal;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.drive.metadata.internal.MetadataBundle;

import crypto.InFilterCreator;

public class InFilter extends AbstractSafeParcelable {
    public static final InFilterCreator CREATOR = new InFilterCreator();
    public final int b;
    public final MetadataBundle a;

    public InFilter(int b, MetadataBundle a) {
        this.b = b; this.a = a;
    }

    public void writeToParcel(Parcel out, int flags) {
        InFilterCreator.writeInFilter(this, out, flags);
    }
}

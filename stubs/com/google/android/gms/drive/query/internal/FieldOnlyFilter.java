// Stand-in for Play services' Drive field-only filter (FieldOnlyFilter): the fields and constructor that crypto.FieldOnlyFilterCreator reads and writes.
package com.google.android.gms.drive.query.internal;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.drive.metadata.internal.MetadataBundle;

import crypto.FieldOnlyFilterCreator;

public class FieldOnlyFilter extends AbstractSafeParcelable {
    public static final FieldOnlyFilterCreator CREATOR = new FieldOnlyFilterCreator();
    public final int b;
    public final MetadataBundle a;

    public FieldOnlyFilter(int b, MetadataBundle a) {
        this.b = b; this.a = a;
    }

    public void writeToParcel(Parcel out, int flags) {
        FieldOnlyFilterCreator.writeToParcel(this, out, flags);
    }
}

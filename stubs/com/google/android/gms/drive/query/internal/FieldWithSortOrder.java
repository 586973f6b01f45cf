// Stand-in for Play services' Drive sort field (FieldWithSortOrder): the fields and constructor that crypto.FieldWithSortOrderCreator reads and writes.
package com.google.android.gms.drive.query.internal;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import crypto.FieldWithSortOrderCreator;

public class FieldWithSortOrder extends AbstractSafeParcelable {
    public static final FieldWithSortOrderCreator CREATOR = new FieldWithSortOrderCreator();
    public final int c;
    public final String a;
    public final boolean b;

    public FieldWithSortOrder(int c, String a, boolean b) {
        this.c = c; this.a = a; this.b = b;
    }

    public void writeToParcel(Parcel out, int flags) {
        FieldWithSortOrderCreator.writeToParcel(this, out);
    }
}

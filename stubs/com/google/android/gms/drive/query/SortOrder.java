// Stand-in for Play services' Drive sort order (SortOrder): the fields and constructor that crypto.SortOrderCreator reads and writes.
package com.google.android.gms.drive.query;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import crypto.SortOrderCreator;

import java.util.List;

public class SortOrder extends AbstractSafeParcelable {
    public static final SortOrderCreator CREATOR = new SortOrderCreator();
    public final int b;
    public final List a;

    public SortOrder(int b, List a) {
        this.b = b; this.a = a;
    }

    public void writeToParcel(Parcel out, int flags) {
        SortOrderCreator.writeToParcel(this, out);
    }
}

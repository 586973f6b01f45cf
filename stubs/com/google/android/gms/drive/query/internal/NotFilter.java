// Stand-in for Play services' Drive not-filter (NotFilter): the fields and constructor that crypto.NotFilterCreator reads and writes.
package com.google.android.gms.drive.query.internal;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import crypto.NotFilterCreator;

public class NotFilter extends AbstractSafeParcelable {
    public static final NotFilterCreator CREATOR = new NotFilterCreator();
    public final int b;
    public final FilterHolder a;

    public NotFilter(int b, FilterHolder a) {
        this.b = b; this.a = a;
    }

    public void writeToParcel(Parcel out, int flags) {
        NotFilterCreator.writeNotFilter(this, out, flags);
    }
}

// Stand-in for Play services' wearable parcel of two ints and a data item (v): the fields and constructor that crypto.CapabilityInfoParcelableCreator reads and writes.
package com.google.android.gms.wearable.internal;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import crypto.CapabilityInfoParcelableCreator;

public class v extends AbstractSafeParcelable {
    public static final CapabilityInfoParcelableCreator CREATOR = new CapabilityInfoParcelableCreator();
    public final int a;
    public final int b;
    public final m c;

    public v(int a, int b, m c) {
        this.a = a; this.b = b; this.c = c;
    }

    public void writeToParcel(Parcel out, int flags) {
        CapabilityInfoParcelableCreator.writeToParcel(this, out, flags);
    }
}

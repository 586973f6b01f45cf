// Stand-in for Play services' wearable parcel of three ints (p): the fields and constructor that crypto.TripleIntParcelableCreator reads and writes.
package com.google.android.gms.wearable.internal;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import crypto.TripleIntParcelableCreator;

public class p extends AbstractSafeParcelable {
    public static final TripleIntParcelableCreator CREATOR = new TripleIntParcelableCreator();
    public final int a;
    public final int b;
    public final int c;

    public p(int a, int b, int c) {
        this.a = a; this.b = b; this.c = c;
    }

    public void writeToParcel(Parcel out, int flags) {
        TripleIntParcelableCreator.writeToParcel(this, out);
    }
}

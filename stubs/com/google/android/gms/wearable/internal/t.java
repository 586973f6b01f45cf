// Stand-in for Play services' wearable parcel of two ints and a list of ai (t): the fields and constructor that crypto.NodeListParcelableCreator reads and writes.
package com.google.android.gms.wearable.internal;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import crypto.NodeListParcelableCreator;

import java.util.List;

public class t extends AbstractSafeParcelable {
    public static final NodeListParcelableCreator CREATOR = new NodeListParcelableCreator();
    public final int a;
    public final int b;
    public final List c;

    public t(int a, int b, List c) {
        this.a = a; this.b = b; this.c = c;
    }

    public void writeToParcel(Parcel out, int flags) {
        NodeListParcelableCreator.writeToParcel(this, out);
    }
}

// Stand-in for Play services' wearable parcel of two ints and a wearable.c (r): the fields and constructor that crypto.ChannelInfoParcelableCreator reads and writes.
package com.google.android.gms.wearable.internal;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.wearable.c;

import crypto.ChannelInfoParcelableCreator;

public class r extends AbstractSafeParcelable {
    public static final ChannelInfoParcelableCreator CREATOR = new ChannelInfoParcelableCreator();
    public final int a;
    public final int b;
    public final c c;

    public r(int a, int b, c c) {
        this.a = a; this.b = b; this.c = c;
    }

    public void writeToParcel(Parcel out, int flags) {
        ChannelInfoParcelableCreator.writeToParcel(this, out, flags);
    }
}

// Stand-in for Play services' Drive realtime event list (ParcelableEventList): the fields and constructor that crypto.ParcelableEventListCreator reads and writes.
package com.google.android.gms.drive.realtime.internal.event;

import android.os.Parcel;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import crypto.ParcelableEventListCreator;

public class ParcelableEventList extends AbstractSafeParcelable {
    public static final ParcelableEventListCreator CREATOR = new ParcelableEventListCreator();
    public final int a;
    public final ParcelableEvent[] b;
    public final DataHolder c;
    public final boolean d;
    public final ParcelableObjectChangedEvent[] e;

    public ParcelableEventList(int a, ParcelableEvent[] b, DataHolder c, boolean d, ParcelableObjectChangedEvent[] e) {
        this.a = a; this.b = b; this.c = c; this.d = d; this.e = e;
    }

    public void writeToParcel(Parcel out, int flags) {
        ParcelableEventListCreator.writeParcelableEventList(this, out, flags);
    }
}

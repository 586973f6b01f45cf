// Stand-in for Play services' Drive realtime event (ParcelableEvent): the fields and constructor that crypto.ParcelableEventCreator reads and writes.
package com.google.android.gms.drive.realtime.internal.event;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import crypto.ParcelableEventCreator;

public class ParcelableEvent extends AbstractSafeParcelable {
    public static final ParcelableEventCreator CREATOR = new ParcelableEventCreator();
    public final int a;
    public final String b;
    public final String c;
    public final boolean d;
    public final String e;
    public final String f;
    public final TextInsertedDetails g;
    public final TextDeletedDetails h;
    public final ValuesAddedDetails i;
    public final ValuesRemovedDetails j;
    public final ValuesSetDetails k;
    public final ValueChangedDetails l;
    public final ReferenceShiftedDetails m;

    public ParcelableEvent(int a, String b, String c, boolean d, String e, String f, TextInsertedDetails g, TextDeletedDetails h, ValuesAddedDetails i, ValuesRemovedDetails j, ValuesSetDetails k, ValueChangedDetails l, ReferenceShiftedDetails m) {
        this.a = a; this.b = b; this.c = c; this.d = d; this.e = e; this.f = f; this.g = g; this.h = h; this.i = i; this.j = j; this.k = k; this.l = l; this.m = m;
    }

    public void writeToParcel(Parcel out, int flags) {
        ParcelableEventCreator.writeParcelableEvent(this, out, flags);
    }
}

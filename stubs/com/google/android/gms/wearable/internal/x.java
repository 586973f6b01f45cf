// Stand-in for Play services' wearable parcel of two ints and a file descriptor (x): the fields and constructor that crypto.FileDescriptorParcelableCreator reads and writes.
package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import crypto.FileDescriptorParcelableCreator;

public class x extends AbstractSafeParcelable {
    public static final FileDescriptorParcelableCreator CREATOR = new FileDescriptorParcelableCreator();
    public final int a;
    public final int b;
    public final ParcelFileDescriptor c;

    public x(int a, int b, ParcelFileDescriptor c) {
        this.a = a; this.b = b; this.c = c;
    }

    public void writeToParcel(Parcel out, int flags) {
        FileDescriptorParcelableCreator.writeToParcel(this, out, flags);
    }
}

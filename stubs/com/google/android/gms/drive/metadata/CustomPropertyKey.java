// Stand-in for Play services' Drive custom property key (CustomPropertyKey): the fields and constructor that crypto.CustomPropertyKeyCreator reads and writes.
package com.google.android.gms.drive.metadata;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import crypto.CustomPropertyKeyCreator;

public class CustomPropertyKey extends AbstractSafeParcelable {
    public static final CustomPropertyKeyCreator CREATOR = new CustomPropertyKeyCreator();
    public final int a;
    public final String b;
    public final int c;

    public CustomPropertyKey(int a, String b, int c) {
        this.a = a; this.b = b; this.c = c;
    }

    public void writeToParcel(Parcel out, int flags) {
        CustomPropertyKeyCreator.writeToParcel(this, out);
    }
}

// Stand-in for Play services' Drive custom property (CustomProperty): the fields and constructor that crypto.CustomPropertyCreator reads and writes.
package com.google.android.gms.drive.metadata.internal;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.drive.metadata.CustomPropertyKey;

import crypto.CustomPropertyCreator;

public class CustomProperty extends AbstractSafeParcelable {
    public static final CustomPropertyCreator CREATOR = new CustomPropertyCreator();
    public final int a;
    public final CustomPropertyKey b;
    public final String c;

    public CustomProperty(int a, CustomPropertyKey b, String c) {
        this.a = a; this.b = b; this.c = c;
    }

    public void writeToParcel(Parcel out, int flags) {
        CustomPropertyCreator.writeToParcel(this, out, flags);
    }
}

// Stand-in for Play services' Drive metadata bundle (MetadataBundle): the fields and constructor that crypto.MetadataBundleCreator reads and writes.
package com.google.android.gms.drive.metadata.internal;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import crypto.MetadataBundleCreator;

public class MetadataBundle extends AbstractSafeParcelable {
    public static final MetadataBundleCreator CREATOR = new MetadataBundleCreator();
    public final int a;
    public final Bundle b;

    public MetadataBundle(int a, Bundle b) {
        this.a = a; this.b = b;
    }

    public void writeToParcel(Parcel out, int flags) {
        MetadataBundleCreator.writeToParcel(this, out);
    }
}

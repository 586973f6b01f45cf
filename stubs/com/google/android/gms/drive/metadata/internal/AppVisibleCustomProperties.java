// Stand-in for Play services' Drive app-visible custom properties (AppVisibleCustomProperties): the fields and constructor that crypto.AppVisibleCustomPropertiesCreator reads and writes.
package com.google.android.gms.drive.metadata.internal;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import crypto.AppVisibleCustomPropertiesCreator;

import java.util.List;

public class AppVisibleCustomProperties extends AbstractSafeParcelable {
    public static final AppVisibleCustomPropertiesCreator CREATOR = new AppVisibleCustomPropertiesCreator();
    public final int b;
    public final List c;

    public AppVisibleCustomProperties(int b, List c) {
        this.b = b; this.c = c;
    }

    public void writeToParcel(Parcel out, int flags) {
        AppVisibleCustomPropertiesCreator.writeToParcel(this, out);
    }
}

// Stand-in for Play services' Drive app-visible custom properties (AppVisibleCustomProperties): the fields and constructor that crypto.AppVisibleCustomPropertiesCreator reads and writes.
package com.google.android.gms.drive.metadata.internal;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

import crypto.AppVisibleCustomPropertiesCreator;

public class AppVisibleCustomProperties implements Parcelable {
    public static final AppVisibleCustomPropertiesCreator CREATOR = new AppVisibleCustomPropertiesCreator();
    public final int b;
    public final List c;

    public AppVisibleCustomProperties(int b, List c) {
        this.b = b; this.c = c;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        AppVisibleCustomPropertiesCreator.writeToParcel(this, out);
    }
}

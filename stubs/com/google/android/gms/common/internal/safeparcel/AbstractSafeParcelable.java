// Stand-in for Play services' base of its safe-parcel model classes (AbstractSafeParcelable): they hold no file descriptors.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcelable;

public abstract class AbstractSafeParcelable implements Parcelable {
    public int describeContents() {
        return 0;
    }
}

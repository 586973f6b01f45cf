// Stand-in for Play services' wearable data-item asset (DataItemAssetParcelable): the constructor and accessors that crypto.DataItemAssetParcelableCreator uses.
package com.google.android.gms.wearable.internal;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import crypto.DataItemAssetParcelableCreator;

public class DataItemAssetParcelable extends AbstractSafeParcelable {
    public static final DataItemAssetParcelableCreator CREATOR = new DataItemAssetParcelableCreator();
    public final int a;
    private final String id;
    private final String key;

    public DataItemAssetParcelable(int a, String id, String key) {
        this.a = a; this.id = id; this.key = key;
    }

    public String q_() {
        return id;
    }

    public String c() {
        return key;
    }

    public void writeToParcel(Parcel out, int flags) {
        DataItemAssetParcelableCreator.writeToParcel(this, out);
    }
}

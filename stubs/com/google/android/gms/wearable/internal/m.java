// Stand-in for Play services' wearable data item (m): the constructor and accessors that crypto.DataItemParcelableCreator uses.
package com.google.android.gms.wearable.internal;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import crypto.DataItemParcelableCreator;

public class m extends AbstractSafeParcelable {
    public static final DataItemParcelableCreator CREATOR = new DataItemParcelableCreator();
    public final int a;
    private final Uri uri;
    private final Bundle assets;
    private final byte[] data;

    public m(int a, Uri uri, Bundle assets, byte[] data) {
        this.a = a; this.uri = uri; this.assets = assets; this.data = data;
    }

    public Uri r_() {
        return uri;
    }

    public Bundle e() {
        return assets;
    }

    public byte[] c() {
        return data;
    }

    public void writeToParcel(Parcel out, int flags) {
        DataItemParcelableCreator.writeToParcel(this, out, flags);
    }
}

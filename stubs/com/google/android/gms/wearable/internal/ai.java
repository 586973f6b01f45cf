// Stand-in for Play services' wearable list entry ai (ai): only its CREATOR; it is written as an empty safe-parcel object.
package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.a;

import crypto.ParcelWriter;

public class ai implements Parcelable {
    public static final Parcelable.Creator<ai> CREATOR = new Parcelable.Creator<ai>() {
        public ai createFromParcel(Parcel in) {
            in.setDataPosition(a.a(in));
            return new ai();
        }

        public ai[] newArray(int size) {
            return new ai[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        ParcelWriter.finishObjectHeader(out, ParcelWriter.beginObjectHeader(out, 20293));
    }
}

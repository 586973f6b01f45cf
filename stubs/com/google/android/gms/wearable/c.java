// Stand-in for Play services' wearable parcelable c (c): only its CREATOR; it is written as an empty safe-parcel object.
package com.google.android.gms.wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.a;

import crypto.ParcelWriter;

public class c implements Parcelable {
    public static final Parcelable.Creator<c> CREATOR = new Parcelable.Creator<c>() {
        public c createFromParcel(Parcel in) {
            in.setDataPosition(a.a(in));
            return new c();
        }

        public c[] newArray(int size) {
            return new c[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        ParcelWriter.finishObjectHeader(out, ParcelWriter.beginObjectHeader(out, 20293));
    }
}

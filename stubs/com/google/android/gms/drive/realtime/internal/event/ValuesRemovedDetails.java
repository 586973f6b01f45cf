// Stand-in for Play services' Drive realtime values-removed details (ValuesRemovedDetails): only its CREATOR; it is written as an empty safe-parcel object.
package com.google.android.gms.drive.realtime.internal.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.a;

import crypto.ParcelWriter;

public class ValuesRemovedDetails implements Parcelable {
    public static final Parcelable.Creator<ValuesRemovedDetails> CREATOR = new Parcelable.Creator<ValuesRemovedDetails>() {
        public ValuesRemovedDetails createFromParcel(Parcel in) {
            in.setDataPosition(a.a(in));
            return new ValuesRemovedDetails();
        }

        public ValuesRemovedDetails[] newArray(int size) {
            return new ValuesRemovedDetails[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        ParcelWriter.finishObjectHeader(out, ParcelWriter.beginObjectHeader(out, 20293));
    }
}

// Stand-in for Play services' Drive realtime reference-shifted details (ReferenceShiftedDetails): only its CREATOR; it is written as an empty safe-parcel object.
package com.google.android.gms.drive.realtime.internal.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.a;

import crypto.ParcelWriter;

public class ReferenceShiftedDetails implements Parcelable {
    public static final Parcelable.Creator<ReferenceShiftedDetails> CREATOR = new Parcelable.Creator<ReferenceShiftedDetails>() {
        public ReferenceShiftedDetails createFromParcel(Parcel in) {
            in.setDataPosition(a.a(in));
            return new ReferenceShiftedDetails();
        }

        public ReferenceShiftedDetails[] newArray(int size) {
            return new ReferenceShiftedDetails[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        ParcelWriter.finishObjectHeader(out, ParcelWriter.beginObjectHeader(out, 20293));
    }
}

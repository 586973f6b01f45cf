// Stand-in for Play services' Drive realtime value-changed details (ValueChangedDetails): only its CREATOR; it is written as an empty safe-parcel object.
package com.google.android.gms.drive.realtime.internal.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.a;

import crypto.ParcelWriter;

public class ValueChangedDetails implements Parcelable {
    public static final Parcelable.Creator<ValueChangedDetails> CREATOR = new Parcelable.Creator<ValueChangedDetails>() {
        public ValueChangedDetails createFromParcel(Parcel in) {
            in.setDataPosition(a.a(in));
            return new ValueChangedDetails();
        }

        public ValueChangedDetails[] newArray(int size) {
            return new ValueChangedDetails[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        ParcelWriter.finishObjectHeader(out, ParcelWriter.beginObjectHeader(out, 20293));
    }
}

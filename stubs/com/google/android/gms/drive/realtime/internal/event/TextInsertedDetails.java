// Stand-in for Play services' Drive realtime text-inserted details (TextInsertedDetails): only its CREATOR; it is written as an empty safe-parcel object.
package com.google.android.gms.drive.realtime.internal.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.a;

import crypto.ParcelWriter;

public class TextInsertedDetails implements Parcelable {
    public static final Parcelable.Creator<TextInsertedDetails> CREATOR = new Parcelable.Creator<TextInsertedDetails>() {
        public TextInsertedDetails createFromParcel(Parcel in) {
            in.setDataPosition(a.a(in));
            return new TextInsertedDetails();
        }

        public TextInsertedDetails[] newArray(int size) {
            return new TextInsertedDetails[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        ParcelWriter.finishObjectHeader(out, ParcelWriter.beginObjectHeader(out, 20293));
    }
}

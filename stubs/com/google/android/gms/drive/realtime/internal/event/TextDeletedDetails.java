// Stand-in for Play services' Drive realtime text-deleted details (TextDeletedDetails): only its CREATOR; it is written as an empty safe-parcel object.
package com.google.android.gms.drive.realtime.internal.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.a;

import crypto.ParcelWriter;

public class TextDeletedDetails implements Parcelable {
    public static final Parcelable.Creator<TextDeletedDetails> CREATOR = new Parcelable.Creator<TextDeletedDetails>() {
        public TextDeletedDetails createFromParcel(Parcel in) {
            in.setDataPosition(a.a(in));
            return new TextDeletedDetails();
        }

        public TextDeletedDetails[] newArray(int size) {
            return new TextDeletedDetails[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        ParcelWriter.finishObjectHeader(out, ParcelWriter.beginObjectHeader(out, 20293));
    }
}

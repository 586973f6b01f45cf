// Stand-in for Play services' Drive realtime object-changed event (ParcelableObjectChangedEvent): only its CREATOR; it is written as an empty safe-parcel object.
package com.google.android.gms.drive.realtime.internal.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.a;

import crypto.ParcelWriter;

public class ParcelableObjectChangedEvent implements Parcelable {
    public static final Parcelable.Creator<ParcelableObjectChangedEvent> CREATOR = new Parcelable.Creator<ParcelableObjectChangedEvent>() {
        public ParcelableObjectChangedEvent createFromParcel(Parcel in) {
            in.setDataPosition(a.a(in));
            return new ParcelableObjectChangedEvent();
        }

        public ParcelableObjectChangedEvent[] newArray(int size) {
            return new ParcelableObjectChangedEvent[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        ParcelWriter.finishObjectHeader(out, ParcelWriter.beginObjectHeader(out, 20293));
    }
}

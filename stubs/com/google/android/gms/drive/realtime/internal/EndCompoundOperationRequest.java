// Stand-in for Play services' Drive realtime end-compound-operation request (EndCompoundOperationRequest): the fields and constructor that crypto.EndCompoundOperationRequestCreator reads and writes.
package com.google.android.gms.drive.realtime.internal;

import android.os.Parcel;
import android.os.Parcelable;

import crypto.EndCompoundOperationRequestCreator;

public class EndCompoundOperationRequest implements Parcelable {
    public static final EndCompoundOperationRequestCreator CREATOR = new EndCompoundOperationRequestCreator();
    public final int a;

    public EndCompoundOperationRequest(int a) {
        this.a = a;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        EndCompoundOperationRequestCreator.writeEndCompoundOperationRequest(this, out);
    }
}

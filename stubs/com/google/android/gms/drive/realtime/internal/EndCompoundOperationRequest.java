// Stand-in for Play services' Drive realtime end-compound-operation request (EndCompoundOperationRequest): the fields and constructor that crypto.EndCompoundOperationRequestCreator reads and writes.
package com.google.android.gms.drive.realtime.internal;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import crypto.EndCompoundOperationRequestCreator;

public class EndCompoundOperationRequest extends AbstractSafeParcelable {
    public static final EndCompoundOperationRequestCreator CREATOR = new EndCompoundOperationRequestCreator();
    public final int a;

    public EndCompoundOperationRequest(int a) {
        this.a = a;
    }

    public void writeToParcel(Parcel out, int flags) {
        EndCompoundOperationRequestCreator.writeEndCompoundOperationRequest(this, out);
    }
}

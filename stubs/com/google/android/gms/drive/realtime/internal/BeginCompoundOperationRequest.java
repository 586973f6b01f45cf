// Stand-in for Play services' Drive realtime begin-compound-operation request (BeginCompoundOperationRequest): the fields and constructor that crypto.BeginCompoundOperationRequestCreator reads and writes.
package com.google.android.gms.drive.realtime.internal;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import crypto.BeginCompoundOperationRequestCreator;

public class BeginCompoundOperationRequest extends AbstractSafeParcelable {
    public static final BeginCompoundOperationRequestCreator CREATOR = new BeginCompoundOperationRequestCreator();
    public final int a;
    public final boolean b;
    public final String c;

    public BeginCompoundOperationRequest(int a, boolean b, String c) {
        this.a = a; this.b = b; this.c = c;
    }

    public void writeToParcel(Parcel out, int flags) {
        BeginCompoundOperationRequestCreator.writeBeginCompoundOperationRequest(this, out);
    }
}

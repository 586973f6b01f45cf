// Stand-in for Play services' Drive filter operator (Operator): the fields and constructor that crypto.OperatorCreator reads and writes.
package com.google.android.gms.drive.query.internal;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import crypto.OperatorCreator;

public class Operator extends AbstractSafeParcelable {
    public static final OperatorCreator CREATOR = new OperatorCreator();
    public final int k;
    public final String j;

    public Operator(int k, String j) {
        this.k = k; this.j = j;
    }

    public void writeToParcel(Parcel out, int flags) {
        OperatorCreator.writeOperator(this, out);
    }
}

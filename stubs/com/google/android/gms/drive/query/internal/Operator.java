// Stand-in for Play services' Drive filter operator (Operator): the fields and constructor that crypto.OperatorCreator reads and writes.
package com.google.android.gms.drive.query.internal;

import android.os.Parcel;
import android.os.Parcelable;

import crypto.OperatorCreator;

public class Operator implements Parcelable {
    public static final OperatorCreator CREATOR = new OperatorCreator();
    public final int k;
    public final String j;

    public Operator(int k, String j) {
        this.k = k; this.j = j;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        OperatorCreator.writeOperator(this, out);
    }
}

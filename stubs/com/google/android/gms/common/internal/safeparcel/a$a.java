// Stand-in for Play services' safe-parcel read error (a$a, a top-level class of that name): thrown when a parcel does not hold what its header says.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;

public class a$a extends RuntimeException {
    public a$a(String message, Parcel parcel) {
        super(message + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize());
    }
}

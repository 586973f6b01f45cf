// Stand-in for Play services' wearable parcelable c (c): its content is never read in this tree.
package com.google.android.gms.wearable;

import com.google.android.gms.common.internal.safeparcel.EmptySafeParcelable;

public class c extends EmptySafeParcelable {
    public static final Creator<c> CREATOR = creator(c::new, c[]::new);
}

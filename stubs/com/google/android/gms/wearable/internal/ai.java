// Stand-in for Play services' wearable list entry ai (ai): its content is never read in this tree.
package com.google.android.gms.wearable.internal;

import com.google.android.gms.common.internal.safeparcel.EmptySafeParcelable;

public class ai extends EmptySafeParcelable {
    public static final Creator<ai> CREATOR = creator(ai::new, ai[]::new);
}

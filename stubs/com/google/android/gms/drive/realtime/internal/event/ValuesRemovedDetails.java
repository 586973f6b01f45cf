// Stand-in for Play services' Drive realtime values-removed details (ValuesRemovedDetails): its content is never read in this tree.
package com.google.android.gms.drive.realtime.internal.event;

import com.google.android.gms.common.internal.safeparcel.EmptySafeParcelable;

public class ValuesRemovedDetails extends EmptySafeParcelable {
    public static final Creator<ValuesRemovedDetails> CREATOR = creator(ValuesRemovedDetails::new, ValuesRemovedDetails[]::new);
}

// Stand-in for Play services' Drive realtime values-added details (ValuesAddedDetails): its content is never read in this tree.
package com.google.android.gms.drive.realtime.internal.event;

import com.google.android.gms.common.internal.safeparcel.EmptySafeParcelable;

public class ValuesAddedDetails extends EmptySafeParcelable {
    public static final Creator<ValuesAddedDetails> CREATOR = creator(ValuesAddedDetails::new, ValuesAddedDetails[]::new);
}

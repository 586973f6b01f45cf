// Stand-in for Play services' Drive realtime reference-shifted details (ReferenceShiftedDetails): its content is never read in this tree.
package com.google.android.gms.drive.realtime.internal.event;

import com.google.android.gms.common.internal.safeparcel.EmptySafeParcelable;

public class ReferenceShiftedDetails extends EmptySafeParcelable {
    public static final Creator<ReferenceShiftedDetails> CREATOR = creator(ReferenceShiftedDetails::new, ReferenceShiftedDetails[]::new);
}

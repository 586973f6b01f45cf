// Stand-in for Play services' Drive realtime values-set details (ValuesSetDetails): its content is never read in this tree.
package com.google.android.gms.drive.realtime.internal.event;

import com.google.android.gms.common.internal.safeparcel.EmptySafeParcelable;

public class ValuesSetDetails extends EmptySafeParcelable {
    public static final Creator<ValuesSetDetails> CREATOR = creator(ValuesSetDetails::new, ValuesSetDetails[]::new);
}

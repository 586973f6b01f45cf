// Stand-in for Play services' Drive realtime value-changed details (ValueChangedDetails): its content is never read in this tree.
package com.google.android.gms.drive.realtime.internal.event;

import com.google.android.gms.common.internal.safeparcel.EmptySafeParcelable;

public class ValueChangedDetails extends EmptySafeParcelable {
    public static final Creator<ValueChangedDetails> CREATOR = creator(ValueChangedDetails::new, ValueChangedDetails[]::new);
}

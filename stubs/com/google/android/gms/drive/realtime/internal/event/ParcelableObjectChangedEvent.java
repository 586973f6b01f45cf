// Stand-in for Play services' Drive realtime object-changed event (ParcelableObjectChangedEvent): its content is never read in this tree.
package com.google.android.gms.drive.realtime.internal.event;

import com.google.android.gms.common.internal.safeparcel.EmptySafeParcelable;

public class ParcelableObjectChangedEvent extends EmptySafeParcelable {
    public static final Creator<ParcelableObjectChangedEvent> CREATOR = creator(ParcelableObjectChangedEvent::new, ParcelableObjectChangedEvent[]::new);
}

// Stand-in for Play services' Drive realtime text-deleted details (TextDeletedDetails): its content is never read in this tree.
package com.google.android.gms.drive.realtime.internal.event;

import com.google.android.gms.common.internal.safeparcel.EmptySafeParcelable;

public class TextDeletedDetails extends EmptySafeParcelable {
    public static final Creator<TextDeletedDetails> CREATOR = creator(TextDeletedDetails::new, TextDeletedDetails[]::new);
}

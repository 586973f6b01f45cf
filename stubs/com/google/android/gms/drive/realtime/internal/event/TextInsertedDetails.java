// Stand-in for Play services' Drive realtime text-inserted details (TextInsertedDetails): its content is never read in this tree.
package com.google.android.gms.drive.realtime.internal.event;

import com.google.android.gms.common.internal.safeparcel.EmptySafeParcelable;

public class TextInsertedDetails extends EmptySafeParcelable {
    public static final Creator<TextInsertedDetails> CREATOR = creator(TextInsertedDetails::new, TextInsertedDetails[]::new);
}

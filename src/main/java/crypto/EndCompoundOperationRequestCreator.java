/*
 * Converts EndCompoundOperationRequest objects to and from a Parcel holding a single int under
 * field id 1. The writer wraps it between beginObjectHeader and finishObjectHeader. The reader
 * scans headers until it reaches the end value and accepts the result only if it stops exactly
 * there.
 */
package crypto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.a$a;
import com.google.android.gms.drive.realtime.internal.EndCompoundOperationRequest;

public final class EndCompoundOperationRequestCreator implements Parcelable.Creator {
    public static void writeEndCompoundOperationRequest(EndCompoundOperationRequest endCompoundOperationRequest, Parcel dest) {
        // The start value returned here must be handed to finishObjectHeader, and only after the
        // last field has been written.
        int start = ParcelWriter.beginObjectHeader(dest, 20293);
        ParcelWriter.writeInt(dest, 1, endCompoundOperationRequest.a);
        ParcelWriter.finishObjectHeader(dest, start);
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        int end = com.google.android.gms.common.internal.safeparcel.a.a(source);
        // Without an id 1 field the request is built with versionCode 0.
        int versionCode = 0;
        while (source.dataPosition() < end) {
            int header = source.readInt();
            // the low 16 bits of the header hold the field id
            switch (0xffff & header) {
                case 1:
                    versionCode = com.google.android.gms.common.internal.safeparcel.a.e(source, header);
                    break;
                // Any id other than 1 takes this branch and leaves versionCode unchanged.
                default:
                    com.google.android.gms.common.internal.safeparcel.a.b(source, header);
                    break;
            }
        }
        if (source.dataPosition() == end) {
            return new EndCompoundOperationRequest(versionCode);
        }
        throw new a$a("Overread allowed size end=" + end, source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new EndCompoundOperationRequest[size];
    }
}

/*
 * Converts BeginCompoundOperationRequest objects to and from an Android Parcel as three numbered
 * fields: an int under id 1, a boolean under id 2 and a string under id 3.
 * writeBeginCompoundOperationRequest wraps the fields between beginObjectHeader and
 * finishObjectHeader. createFromParcel walks the headers until dataPosition reaches the end value,
 * then passes the collected values to the constructor.
 */
package crypto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.a$a;
import com.google.android.gms.drive.realtime.internal.BeginCompoundOperationRequest;

public final class BeginCompoundOperationRequestCreator implements Parcelable.Creator {
    /**
     * The ids written here must match the case labels in createFromParcel. The reader dispatches
     * on the id in each header, so the order of the writes does not matter.
     */
    public static void writeBeginCompoundOperationRequest(BeginCompoundOperationRequest beginCompoundOperationRequest, Parcel dest) {
        int start = ParcelWriter.beginObjectHeader(dest, 20293);
        ParcelWriter.writeInt(dest, 1, beginCompoundOperationRequest.a);
        ParcelWriter.writeBoolean(dest, 2, beginCompoundOperationRequest.b);
        ParcelWriter.writeString(dest, 3, beginCompoundOperationRequest.c, false);
        ParcelWriter.finishObjectHeader(dest, start);
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        // A field missing from the parcel keeps its starting value, so an empty payload yields
        // versionCode 0, false and a null string.
        boolean booleanField2 = false;
        String stringField3 = null;
        int end = com.google.android.gms.common.internal.safeparcel.a.a(source);
        int versionCode = 0;
        while (source.dataPosition() < end) {
            int header = source.readInt();
            // the low 16 bits of the header hold the field id
            switch (0xffff & header) {
                case 1:
                    // If id 1 appears twice, the second read overwrites the first.
                    versionCode = com.google.android.gms.common.internal.safeparcel.a.e(source, header);
                    break;
                case 2:
                    booleanField2 = com.google.android.gms.common.internal.safeparcel.a.c(source, header);
                    break;
                case 3:
                    stringField3 = com.google.android.gms.common.internal.safeparcel.a.l(source, header);
                    break;
                default:
                    com.google.android.gms.common.internal.safeparcel.a.b(source, header);
                    break;
            }
        }
        // The loop exits once dataPosition reaches or passes end, so inequality here means the
        // last field ran past end. For example, with end 64 and position 68 no request is built
        // and the exception below is thrown.
        if (source.dataPosition() == end) {
            return new BeginCompoundOperationRequest(versionCode, booleanField2, stringField3);
        }
        throw new a$a("Overread allowed size end=" + end, source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new BeginCompoundOperationRequest[size];
    }
}

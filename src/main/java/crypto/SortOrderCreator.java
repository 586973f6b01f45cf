/*
 * Converts SortOrder to and from a Parcel as a tagged record of a version code (id 1000) and a
 * typed list of FieldWithSortOrder entries (id 1). Each entry is read back through
 * FieldWithSortOrder.CREATOR. createFromParcel walks headers to the record's end, skips unknown
 * ids and throws if it read beyond the end.
 */
package crypto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.a;
import com.google.android.gms.common.internal.safeparcel.a$a;
import com.google.android.gms.drive.query.SortOrder;
import com.google.android.gms.drive.query.internal.FieldWithSortOrder;

import java.util.ArrayList;

public final class SortOrderCreator implements Parcelable.Creator {
    public static void writeToParcel(SortOrder order, Parcel parcel) {
        int headerPosition = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeInt(parcel, 1000, order.b);
        ParcelWriter.writeTypedList(parcel, 1, order.a, false);
        ParcelWriter.finishObjectHeader(parcel, headerPosition);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Without id 1 in the parcel, the list stays null rather than empty.
        ArrayList fields = null;
        int end = a.a(parcel);
        int versionCode = 0;
        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Masking keeps the low 16 bits, so 0x000C0001 selects 1, the field list.
            switch(0xFFFF & header) {
                case 1: {
                    fields = a.c(parcel, header, FieldWithSortOrder.CREATOR);
                    break;
                }
                case 1000: {
                    versionCode = a.e(parcel, header);
                    break;
                }
                default: {
                    a.b(parcel, header);
                    break;
                }
            }
        }

        // A position past end means the record overran, so it is rejected.
        if(parcel.dataPosition() != end) {
            throw new a$a("Overread allowed size end=" + end, parcel);
        }

        return new SortOrder(versionCode, fields);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SortOrder[size];
    }
}

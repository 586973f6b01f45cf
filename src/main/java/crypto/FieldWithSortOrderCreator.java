/*
 * Converts FieldWithSortOrder to and from a Parcel as a tagged record: a version code under id
 * 1000, a field name string under id 1, and a boolean under id 2 that is read back as ascending.
 * createFromParcel loops over field headers to the record's end and takes fields in whatever order
 * they appear. It skips unknown ids and throws if it read beyond the end.
 */
package crypto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.a;
import com.google.android.gms.common.internal.safeparcel.a$a;
import com.google.android.gms.drive.query.internal.FieldWithSortOrder;

public final class FieldWithSortOrderCreator implements Parcelable.Creator {
    public static void writeToParcel(FieldWithSortOrder order, Parcel parcel) {
        int headerPosition = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeInt(parcel, 1000, order.c);
        ParcelWriter.writeString(parcel, 1, order.a, false);
        ParcelWriter.writeBoolean(parcel, 2, order.b);
        ParcelWriter.finishObjectHeader(parcel, headerPosition);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = a.a(parcel);
        int versionCode = 0;
        // With no id 2 in the parcel, the order reads as not ascending, and a missing id 1 leaves
        // the name null.
        boolean ascending = false;
        String fieldName = null;
        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Only the low 16 bits pick the field, so 0x00040002 gives 2, the boolean.
            switch(0xFFFF & header) {
                case 1: {
                    fieldName = a.l(parcel, header);
                    break;
                }
                case 2: {
                    ascending = a.c(parcel, header);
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

        // Stopping past end means a field overran the record, so it is rejected rather than
        // returned.
        if(parcel.dataPosition() != end) {
            throw new a$a("Overread allowed size end=" + end, parcel);
        }

        return new FieldWithSortOrder(versionCode, fieldName, ascending);
    }

    @Override
    public final Object[] newArray(int size) {
        return new FieldWithSortOrder[size];
    }
}

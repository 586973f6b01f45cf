/*
 * Converts ComparisonFilter to and from a Parcel as a tagged record holding a version code, an
 * Operator and a MetadataBundle. writeToParcel nests the operator and the bundle through their own
 * Parcelable writing with the caller's flags. createFromParcel reads field headers until the
 * record's end, builds each nested object with its type's CREATOR, skips unknown ids, and throws
 * unless it stops exactly at the end.
 */
package crypto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.a;
import com.google.android.gms.common.internal.safeparcel.a$a;
import com.google.android.gms.drive.metadata.internal.MetadataBundle;
import com.google.android.gms.drive.query.internal.ComparisonFilter;
import com.google.android.gms.drive.query.internal.Operator;

public final class ComparisonFilterCreator implements Parcelable.Creator {
    public static void writeToParcel(ComparisonFilter filter, Parcel parcel, int flags) {
        int headerPosition = ParcelWriter.beginObjectHeader(parcel, 20293);
        // The version code uses id 1000, apart from the data ids 1 and 2; the reader matches
        // fields by id, not by position.
        ParcelWriter.writeInt(parcel, 1000, filter.c);
        ParcelWriter.writeParcelable(parcel, 1, filter.a, flags, false);
        ParcelWriter.writeParcelable(parcel, 2, filter.b, flags, false);
        ParcelWriter.finishObjectHeader(parcel, headerPosition);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Any field absent from the parcel reaches the constructor as these defaults: a null
        // bundle, a null operator and version 0.
        MetadataBundle bundle = null;
        int end = a.a(parcel);
        Operator operator = null;
        int versionCode = 0;
        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Masking keeps the low 16 bits, so a header of 0x000803E8 selects 1000, the version
            // code.
            switch(0xFFFF & header) {
                case 1: {
                    operator = (Operator) a.a(parcel, header, Operator.CREATOR);
                    break;
                }
                case 2: {
                    bundle = (MetadataBundle) a.a(parcel, header, MetadataBundle.CREATOR);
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

        // Reading past end means a field overran the record, so an exception is thrown instead of
        // returning a filter.
        if(parcel.dataPosition() != end) {
            throw new a$a("Overread allowed size end=" + end, parcel);
        }

        return new ComparisonFilter(versionCode, operator, bundle);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ComparisonFilter[size];
    }
}

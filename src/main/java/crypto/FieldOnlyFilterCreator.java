/*
 * Converts FieldOnlyFilter to and from a Parcel as a tagged record with a version code under id
 * 1000 and one MetadataBundle under id 1. writeToParcel nests the bundle using the caller's flags.
 * createFromParcel rebuilds the bundle with MetadataBundle.CREATOR, reads fields in any order
 * until the record's end, skips unknown ids, and throws if reading went past the end.
 */
package crypto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.a;
import com.google.android.gms.common.internal.safeparcel.a$a;
import com.google.android.gms.drive.metadata.internal.MetadataBundle;
import com.google.android.gms.drive.query.internal.FieldOnlyFilter;

public final class FieldOnlyFilterCreator implements Parcelable.Creator {
    public static void writeToParcel(FieldOnlyFilter filter, Parcel parcel, int flags) {
        int headerPosition = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeInt(parcel, 1000, filter.b);
        ParcelWriter.writeParcelable(parcel, 1, filter.a, flags, false);
        ParcelWriter.finishObjectHeader(parcel, headerPosition);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // If id 1 is absent, the filter is built with a null bundle, and with version 0 if id 1000
        // is absent.
        MetadataBundle bundle = null;
        int end = a.a(parcel);
        int versionCode = 0;
        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Masking keeps the low 16 bits, so 0x000803E8 selects 1000, the version code.
            switch(0xFFFF & header) {
                case 1: {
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

        // A position past end means the record overran, so no filter is returned.
        if(parcel.dataPosition() != end) {
            throw new a$a("Overread allowed size end=" + end, parcel);
        }

        return new FieldOnlyFilter(versionCode, bundle);
    }

    @Override
    public final Object[] newArray(int size) {
        return new FieldOnlyFilter[size];
    }
}

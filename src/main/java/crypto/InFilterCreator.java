/*
 * Converts InFilter objects to and from a Parcel using the same two-field layout as HasFilter: an
 * int under id 1000 and a MetadataBundle under id 1. The bundle is rebuilt with
 * MetadataBundle.CREATOR. The result is returned only if the header scan ends exactly on the end
 * value.
 */
package crypto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.a$a;
import com.google.android.gms.drive.metadata.internal.MetadataBundle;
import com.google.android.gms.drive.query.internal.InFilter;

public final class InFilterCreator implements Parcelable.Creator {
    public static void writeInFilter(InFilter inFilter, Parcel dest, int flags) {
        int start = ParcelWriter.beginObjectHeader(dest, 20293);
        // The ids here must stay equal to cases 1000 and 1 in createFromParcel, or the value would
        // fall to the default branch on read.
        ParcelWriter.writeInt(dest, 1000, inFilter.b);
        ParcelWriter.writeParcelable(dest, 1, inFilter.a, flags, false);
        ParcelWriter.finishObjectHeader(dest, start);
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        int end = com.google.android.gms.common.internal.safeparcel.a.a(source);
        int versionCode = 0;
        // Both values keep their defaults, 0 and null, when their ids are missing.
        MetadataBundle metadataBundle = null;
        while (source.dataPosition() < end) {
            int header = source.readInt();
            // the low 16 bits of the header hold the field id
            switch (0xffff & header) {
                case 1:
                    // A second id 1 field would replace the bundle read first.
                    metadataBundle = (MetadataBundle) com.google.android.gms.common.internal.safeparcel.a.a(source, header, MetadataBundle.CREATOR);
                    break;
                case 1000:
                    versionCode = com.google.android.gms.common.internal.safeparcel.a.e(source, header);
                    break;
                default:
                    com.google.android.gms.common.internal.safeparcel.a.b(source, header);
                    break;
            }
        }
        if (source.dataPosition() == end) {
            // An InFilter is constructed even when neither field was present, giving version 0 and
            // a null bundle.
            return new InFilter(versionCode, metadataBundle);
        }
        throw new a$a("Overread allowed size end=" + end, source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new InFilter[size];
    }
}

/*
 * Converts HasFilter objects to and from a Parcel: an int under id 1000 and a nested
 * MetadataBundle under id 1. The writer passes flags into the nested write. The reader rebuilds
 * the bundle through MetadataBundle.CREATOR and returns a HasFilter only when the scan stops
 * exactly at the end value.
 */
package crypto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.a$a;
import com.google.android.gms.drive.metadata.internal.MetadataBundle;
import com.google.android.gms.drive.query.internal.HasFilter;

public final class HasFilterCreator implements Parcelable.Creator {
    public static void writeHasFilter(HasFilter hasFilter, Parcel dest, int flags) {
        int start = ParcelWriter.beginObjectHeader(dest, 20293);
        // The int is written before the bundle, but the reader accepts the two ids in either
        // order.
        ParcelWriter.writeInt(dest, 1000, hasFilter.b);
        ParcelWriter.writeParcelable(dest, 1, hasFilter.a, flags, false);
        ParcelWriter.finishObjectHeader(dest, start);
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        int end = com.google.android.gms.common.internal.safeparcel.a.a(source);
        int versionCode = 0;
        // If id 1 is absent, the filter is constructed with a null bundle.
        MetadataBundle metadataBundle = null;
        while (source.dataPosition() < end) {
            int header = source.readInt();
            // the low 16 bits of the header hold the field id
            switch (0xffff & header) {
                case 1:
                    metadataBundle = (MetadataBundle) com.google.android.gms.common.internal.safeparcel.a.a(source, header, MetadataBundle.CREATOR);
                    break;
                case 1000:
                    versionCode = com.google.android.gms.common.internal.safeparcel.a.e(source, header);
                    break;
                // Ids other than 1 and 1000 reach this branch, so their contents never enter the
                // filter.
                default:
                    com.google.android.gms.common.internal.safeparcel.a.b(source, header);
                    break;
            }
        }
        // The loop leaves dataPosition at or beyond end. Only an exact match builds the filter;
        // overshooting by even one int throws.
        if (source.dataPosition() == end) {
            return new HasFilter(versionCode, metadataBundle);
        }
        throw new a$a("Overread allowed size end=" + end, source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new HasFilter[size];
    }
}

/*
 * Converts MatchAllFilter objects to and from a Parcel carrying one int under field id 1000 and
 * nothing else. The reader loops over headers to the end value, keeps only the id 1000 value, and
 * builds the filter when the scan ends exactly there.
 */
package crypto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.a$a;
import com.google.android.gms.drive.query.internal.MatchAllFilter;

public final class MatchAllFilterCreator implements Parcelable.Creator {
    public static void writeMatchAllFilter(MatchAllFilter matchAllFilter, Parcel dest) {
        int start = ParcelWriter.beginObjectHeader(dest, 20293);
        // This is the only field written, so a parcel from this writer holds one header plus its
        // int inside the object wrapper.
        ParcelWriter.writeInt(dest, 1000, matchAllFilter.a);
        ParcelWriter.finishObjectHeader(dest, start);
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        int end = com.google.android.gms.common.internal.safeparcel.a.a(source);
        // versionCode stays 0 when id 1000 is not found.
        int versionCode = 0;
        while (source.dataPosition() < end) {
            int header = source.readInt();
            // the low 16 bits of the header hold the field id
            switch (0xffff & header) {
                case 1000:
                    versionCode = com.google.android.gms.common.internal.safeparcel.a.e(source, header);
                    break;
                // Every field except id 1000, including any id 1, ends up here.
                default:
                    com.google.android.gms.common.internal.safeparcel.a.b(source, header);
                    break;
            }
        }
        if (source.dataPosition() == end) {
            return new MatchAllFilter(versionCode);
        }
        throw new a$a("Overread allowed size end=" + end, source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new MatchAllFilter[size];
    }
}

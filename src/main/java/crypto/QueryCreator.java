/*
 * Converts Query to and from a Parcel as a tagged record: a version code (id 1000), a
 * LogicalFilter (id 1), a page token string (id 3) and a SortOrder (id 4). The filter and the sort
 * order are nested through their own Parcelable writing with the caller's flags and rebuilt
 * through their CREATORs. createFromParcel reads headers up to the record's end in any order,
 * skips unknown ids and throws if it read past the end.
 */
package crypto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.a;
import com.google.android.gms.common.internal.safeparcel.a$a;
import com.google.android.gms.drive.query.Query;
import com.google.android.gms.drive.query.SortOrder;
import com.google.android.gms.drive.query.internal.LogicalFilter;

public final class QueryCreator implements Parcelable.Creator {
    public static void writeToParcel(Query query, Parcel parcel, int flags) {
        int headerPosition = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeInt(parcel, 1000, query.d);
        ParcelWriter.writeParcelable(parcel, 1, query.a, flags, false);
        // Id 2 is neither written nor read here, so a parcel that carries it has that field
        // skipped.
        ParcelWriter.writeString(parcel, 3, query.b, false);
        ParcelWriter.writeParcelable(parcel, 4, query.c, flags, false);
        ParcelWriter.finishObjectHeader(parcel, headerPosition);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = a.a(parcel);
        int versionCode = 0;
        // Absent fields reach the Query constructor as null or, for the version, as 0.
        String pageToken = null;
        SortOrder sortOrder = null;
        LogicalFilter filter = null;
        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits pick the field; for example, 0x00080004 gives 4, the sort order.
            switch(0xFFFF & header) {
                case 1: {
                    filter = (LogicalFilter) a.a(parcel, header, LogicalFilter.CREATOR);
                    break;
                }
                case 3: {
                    pageToken = a.l(parcel, header);
                    break;
                }
                case 4: {
                    sortOrder = (SortOrder) a.a(parcel, header, SortOrder.CREATOR);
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

        // A position past end means a field overran the record, so no Query is built.
        if(parcel.dataPosition() != end) {
            throw new a$a("Overread allowed size end=" + end, parcel);
        }

        return new Query(versionCode, filter, pageToken, sortOrder);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Query[size];
    }
}

/*
 * Converts NotFilter objects to and from a Parcel: an int under id 1000 and one nested
 * FilterHolder under id 1. The nested holder is written with flags passed down and read through
 * FilterHolder.CREATOR. Reading a NotFilter therefore runs a full FilterHolder read inside this
 * one's header loop.
 */
package crypto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.a$a;
import com.google.android.gms.drive.query.internal.FilterHolder;
import com.google.android.gms.drive.query.internal.NotFilter;

public final class NotFilterCreator implements Parcelable.Creator {
    public static void writeNotFilter(NotFilter notFilter, Parcel dest, int flags) {
        int start = ParcelWriter.beginObjectHeader(dest, 20293);
        ParcelWriter.writeInt(dest, 1000, notFilter.b);
        // The wrapped holder is written as a nested parcelable, so its own fields sit inside field
        // 1 of this object.
        ParcelWriter.writeParcelable(dest, 1, notFilter.a, flags, false);
        ParcelWriter.finishObjectHeader(dest, start);
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        int end = com.google.android.gms.common.internal.safeparcel.a.a(source);
        int versionCode = 0;
        // With no id 1 field the filter wraps a null holder.
        FilterHolder filterHolder = null;
        while (source.dataPosition() < end) {
            int header = source.readInt();
            // the low 16 bits of the header hold the field id
            switch (0xffff & header) {
                case 1:
                    // This call re-enters the FilterHolder reader, which can in turn contain
                    // another NotFilter.
                    filterHolder = (FilterHolder) com.google.android.gms.common.internal.safeparcel.a.a(source, header, FilterHolder.CREATOR);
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
            // A repeated id 1 keeps only the last holder read.
            return new NotFilter(versionCode, filterHolder);
        }
        throw new a$a("Overread allowed size end=" + end, source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new NotFilter[size];
    }
}

/*
 * Converts LogicalFilter objects to and from a Parcel: an int under id 1000, an Operator under id
 * 1, and a list of FilterHolder children under id 2. Children are written with writeTypedList and
 * read back through FilterHolder.CREATOR. Each child can itself hold further logical or not
 * filters, so reading can recurse through FilterHolderCreator.
 */
package crypto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.a$a;
import com.google.android.gms.drive.query.internal.FilterHolder;
import com.google.android.gms.drive.query.internal.LogicalFilter;
import com.google.android.gms.drive.query.internal.Operator;

import java.util.ArrayList;

public final class LogicalFilterCreator implements Parcelable.Creator {
    public static void writeLogicalFilter(LogicalFilter logicalFilter, Parcel dest, int flags) {
        int start = ParcelWriter.beginObjectHeader(dest, 20293);
        ParcelWriter.writeInt(dest, 1000, logicalFilter.c);
        ParcelWriter.writeParcelable(dest, 1, logicalFilter.a, flags, false);
        // The children list uses writeTypedList rather than writeParcelable, and the reader pairs
        // it with the three-argument a.c call on id 2.
        ParcelWriter.writeTypedList(dest, 2, logicalFilter.b, false);
        ParcelWriter.finishObjectHeader(dest, start);
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        int end = com.google.android.gms.common.internal.safeparcel.a.a(source);
        int versionCode = 0;
        Operator operator = null;
        // children stays null when id 2 is absent, so the filter can be built with no list at all
        // rather than an empty one.
        ArrayList children = null;
        while (source.dataPosition() < end) {
            int header = source.readInt();
            // the low 16 bits of the header hold the field id
            switch (0xffff & header) {
                case 1:
                    // The operator is rebuilt through Operator.CREATOR; OperatorCreator in this
                    // document reads the same two-field layout.
                    operator = (Operator) com.google.android.gms.common.internal.safeparcel.a.a(source, header, Operator.CREATOR);
                    break;
                case 2:
                    children = com.google.android.gms.common.internal.safeparcel.a.c(source, header, FilterHolder.CREATOR);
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
            // The list read here goes straight to the constructor as an untyped ArrayList of
            // FilterHolder elements.
            return new LogicalFilter(versionCode, operator, children);
        }
        throw new a$a("Overread allowed size end=" + end, source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new LogicalFilter[size];
    }
}

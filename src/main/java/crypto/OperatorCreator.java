/*
 * Converts Operator objects to and from a Parcel as an int under id 1000 and a string under id 1.
 * The writer emits the int first. The reader accepts either order and builds the Operator from the
 * version and the string when the scan stops exactly at the end value.
 */
package crypto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.a$a;
import com.google.android.gms.drive.query.internal.Operator;

public final class OperatorCreator implements Parcelable.Creator {
    public static void writeOperator(Operator operator, Parcel dest) {
        int start = ParcelWriter.beginObjectHeader(dest, 20293);
        // Id 1000 here must match case 1000 below for the value to reach versionCode.
        ParcelWriter.writeInt(dest, 1000, operator.k);
        // The string may be null; the reader then leaves name null.
        ParcelWriter.writeString(dest, 1, operator.j, false);
        ParcelWriter.finishObjectHeader(dest, start);
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        int end = com.google.android.gms.common.internal.safeparcel.a.a(source);
        int versionCode = 0;
        // versionCode and name start at 0 and null and keep those values if their ids never occur.
        String name = null;
        while (source.dataPosition() < end) {
            int header = source.readInt();
            // the low 16 bits of the header hold the field id
            switch (0xffff & header) {
                case 1:
                    // A later id 1 field overwrites an earlier one.
                    name = com.google.android.gms.common.internal.safeparcel.a.l(source, header);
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
            // The constructor receives the string exactly as read, which may be null.
            return new Operator(versionCode, name);
        }
        throw new a$a("Overread allowed size end=" + end, source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Operator[size];
    }
}

/*
 * Converts CustomProperty to and from a Parcel as a tagged record of a version code (id 1), a
 * CustomPropertyKey (id 2) and a string value (id 3). writeToParcel nests the key with the
 * caller's flags, and createFromParcel rebuilds it through CustomPropertyKey.CREATOR, so the key's
 * layout comes from its own creator. Reading loops over field headers to the record's end, skips
 * unknown ids and throws if it overran.
 */
package crypto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.a;
import com.google.android.gms.common.internal.safeparcel.a$a;
import com.google.android.gms.drive.metadata.CustomPropertyKey;
import com.google.android.gms.drive.metadata.internal.CustomProperty;

public final class CustomPropertyCreator implements Parcelable.Creator {
    public static void writeToParcel(CustomProperty property, Parcel parcel, int flags) {
        int headerPosition = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeInt(parcel, 1, property.a);
        ParcelWriter.writeParcelable(parcel, 2, property.b, flags, false);
        ParcelWriter.writeString(parcel, 3, property.c, false);
        ParcelWriter.finishObjectHeader(parcel, headerPosition);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Missing fields leave a null value, a null key and version 0 in the result.
        String value = null;
        int end = a.a(parcel);
        CustomPropertyKey key = null;
        int versionCode = 0;
        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The switch looks only at the low 16 bits of the header; for example, 0x00100003
            // gives 3, the string value.
            switch(0xFFFF & header) {
                case 1: {
                    versionCode = a.e(parcel, header);
                    break;
                }
                case 2: {
                    key = (CustomPropertyKey) a.a(parcel, header, CustomPropertyKey.CREATOR);
                    break;
                }
                case 3: {
                    value = a.l(parcel, header);
                    break;
                }
                default: {
                    a.b(parcel, header);
                    break;
                }
            }
        }

        // A position past end means a field ran beyond the record, so the record is rejected.
        if(parcel.dataPosition() != end) {
            throw new a$a("Overread allowed size end=" + end, parcel);
        }

        return new CustomProperty(versionCode, key, value);
    }

    @Override
    public final Object[] newArray(int size) {
        return new CustomProperty[size];
    }
}

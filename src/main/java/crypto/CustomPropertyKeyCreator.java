/*
 * Converts CustomPropertyKey to and from a Parcel as a tagged record. The version code is id 1,
 * the key name string is id 2, and the int held in c is id 3, which is read back as visibility.
 * createFromParcel reads headers until the record's end, takes fields by id in any order, skips
 * unknown ones and throws if it read beyond the end. Absent fields give version 0, a null name and
 * visibility 0.
 */
package crypto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.a;
import com.google.android.gms.common.internal.safeparcel.a$a;
import com.google.android.gms.drive.metadata.CustomPropertyKey;

public final class CustomPropertyKeyCreator implements Parcelable.Creator {
    public static void writeToParcel(CustomPropertyKey key, Parcel parcel) {
        int headerPosition = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeInt(parcel, 1, key.a);
        ParcelWriter.writeString(parcel, 2, key.b, false);
        ParcelWriter.writeInt(parcel, 3, key.c);
        ParcelWriter.finishObjectHeader(parcel, headerPosition);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int visibility = 0;
        int end = a.a(parcel);
        String keyName = null;
        int versionCode = 0;
        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits name the field, so 0x00040003 masks to 3 and is read as visibility.
            switch(0xFFFF & header) {
                case 1: {
                    versionCode = a.e(parcel, header);
                    break;
                }
                case 2: {
                    keyName = a.l(parcel, header);
                    break;
                }
                case 3: {
                    visibility = a.e(parcel, header);
                    break;
                }
                default: {
                    // Skipping lets a record that has extra ids still be read.
                    a.b(parcel, header);
                    break;
                }
            }
        }

        if(parcel.dataPosition() != end) {
            throw new a$a("Overread allowed size end=" + end, parcel);
        }

        return new CustomPropertyKey(versionCode, keyName, visibility);
    }

    @Override
    public final Object[] newArray(int size) {
        return new CustomPropertyKey[size];
    }
}

/*
 * Converts AppVisibleCustomProperties to and from a Parcel as a tagged record. writeToParcel opens
 * an object header, writes the version code as field 1 and the property list as field 2, then
 * closes the header. createFromParcel walks the field headers up to the record's end, picks each
 * field by its id, skips ids it doesn't know, and throws if reading went past that end. Fields
 * missing from the parcel keep their defaults, version 0 and a null list.
 */
package crypto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.a;
import com.google.android.gms.common.internal.safeparcel.a$a;
import com.google.android.gms.drive.metadata.internal.AppVisibleCustomProperties;
import com.google.android.gms.drive.metadata.internal.CustomProperty;

import java.util.ArrayList;

public final class AppVisibleCustomPropertiesCreator implements Parcelable.Creator {
    public static void writeToParcel(AppVisibleCustomProperties properties, Parcel parcel) {
        int headerPosition = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeInt(parcel, 1, properties.b);
        ParcelWriter.writeTypedList(parcel, 2, properties.c, false);
        ParcelWriter.finishObjectHeader(parcel, headerPosition);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = a.a(parcel);
        ArrayList properties = null;
        int versionCode = 0;
        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Only the low 16 bits select the field, so a header of 0x00080002 masks to 2 and
            // reads the property list.
            switch(0xFFFF & header) {
                case 1: {
                    versionCode = a.e(parcel, header);
                    break;
                }
                case 2: {
                    properties = a.c(parcel, header, CustomProperty.CREATOR);
                    break;
                }
                default: {
                    // Skipping unknown ids lets a record that carries extra fields still be read.
                    a.b(parcel, header);
                    break;
                }
            }
        }

        // The loop stops once the position reaches end, so any other position means a field ran
        // past the record's size and nothing is returned.
        if(parcel.dataPosition() != end) {
            throw new a$a("Overread allowed size end=" + end, parcel);
        }

        return new AppVisibleCustomProperties(versionCode, properties);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AppVisibleCustomProperties[size];
    }
}

/*
 * Converts MetadataBundle to and from a Parcel as a tagged record of a version code (id 1) and an
 * Android Bundle of values (id 2). createFromParcel walks field headers to the record's end,
 * taking them in any order, skips unknown ids, and throws if reading passed the end. Missing
 * fields leave version 0 and a null Bundle.
 */
package crypto;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.a;
import com.google.android.gms.common.internal.safeparcel.a$a;
import com.google.android.gms.drive.metadata.internal.MetadataBundle;

public final class MetadataBundleCreator implements Parcelable.Creator {
    public static void writeToParcel(MetadataBundle bundle, Parcel parcel) {
        int headerPosition = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeInt(parcel, 1, bundle.a);
        ParcelWriter.writeBundle(parcel, 2, bundle.b);
        ParcelWriter.finishObjectHeader(parcel, headerPosition);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = a.a(parcel);
        int versionCode = 0;
        Bundle values = null;
        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits are the id, so 0x00200002 masks to 2 and reads the Bundle.
            switch(0xFFFF & header) {
                case 1: {
                    versionCode = a.e(parcel, header);
                    break;
                }
                case 2: {
                    values = a.n(parcel, header);
                    break;
                }
                default: {
                    a.b(parcel, header);
                    break;
                }
            }
        }

        // A position past end means a field overran the record, so it is rejected.
        if(parcel.dataPosition() != end) {
            throw new a$a("Overread allowed size end=" + end, parcel);
        }

        return new MetadataBundle(versionCode, values);
    }

    @Override
    public final Object[] newArray(int size) {
        return new MetadataBundle[size];
    }
}

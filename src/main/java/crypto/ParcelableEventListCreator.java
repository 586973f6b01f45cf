/*
 * Converts ParcelableEventList objects to and from a Parcel with five fields. They are an int
 * under id 1, an array of ParcelableEvent under id 2, a DataHolder under id 3, a boolean under id
 * 4, and an array of ParcelableObjectChangedEvent under id 5. The arrays are written with
 * writeTypedArray and read back element by element through each class's CREATOR.
 * ParcelableEventCreator in this document reads the layout of each id 2 element.
 */
package crypto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.internal.safeparcel.a$a;
import com.google.android.gms.drive.realtime.internal.event.ParcelableEvent;
import com.google.android.gms.drive.realtime.internal.event.ParcelableEventList;
import com.google.android.gms.drive.realtime.internal.event.ParcelableObjectChangedEvent;

public final class ParcelableEventListCreator implements Parcelable.Creator {
    public static void writeParcelableEventList(ParcelableEventList parcelableEventList, Parcel dest, int flags) {
        int start = ParcelWriter.beginObjectHeader(dest, 20293);
        ParcelWriter.writeInt(dest, 1, parcelableEventList.a);
        // Ids 2 and 5 use writeTypedArray, and the reader pairs them with the three-argument a.b
        // call plus the element CREATOR.
        ParcelWriter.writeTypedArray(dest, 2, parcelableEventList.b, flags);
        ParcelWriter.writeParcelable(dest, 3, parcelableEventList.c, flags, false);
        ParcelWriter.writeBoolean(dest, 4, parcelableEventList.d);
        ParcelWriter.writeTypedArray(dest, 5, parcelableEventList.e, flags);
        ParcelWriter.finishObjectHeader(dest, start);
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        // Both arrays and the DataHolder stay null, and the boolean false, unless their ids are
        // present, so the list can be built without any events.
        boolean booleanField4 = false;
        ParcelableObjectChangedEvent[] objectChangedEvents = null;
        int end = com.google.android.gms.common.internal.safeparcel.a.a(source);
        DataHolder dataHolder = null;
        ParcelableEvent[] parcelableEvents = null;
        int versionCode = 0;
        while (source.dataPosition() < end) {
            int header = source.readInt();
            // the low 16 bits of the header hold the field id
            switch (0xffff & header) {
                case 1:
                    versionCode = com.google.android.gms.common.internal.safeparcel.a.e(source, header);
                    break;
                case 2:
                    // Each element of this array goes through ParcelableEvent.CREATOR, so a
                    // malformed event stops the whole list read.
                    parcelableEvents = (ParcelableEvent[]) com.google.android.gms.common.internal.safeparcel.a.b(source, header, ParcelableEvent.CREATOR);
                    break;
                case 3:
                    // The DataHolder is a single nested parcelable, not an array, so it is read
                    // with the a.a overload used for other nested objects.
                    dataHolder = (DataHolder) com.google.android.gms.common.internal.safeparcel.a.a(source, header, DataHolder.CREATOR);
                    break;
                case 4:
                    booleanField4 = com.google.android.gms.common.internal.safeparcel.a.c(source, header);
                    break;
                case 5:
                    objectChangedEvents = (ParcelableObjectChangedEvent[]) com.google.android.gms.common.internal.safeparcel.a.b(source, header, ParcelableObjectChangedEvent.CREATOR);
                    break;
                default:
                    // This is the two-argument a.b call, distinct from the three-argument array
                    // reads in cases 2 and 5.
                    com.google.android.gms.common.internal.safeparcel.a.b(source, header);
                    break;
            }
        }
        // The list is returned only when the scan stops exactly at end; stopping beyond it throws.
        if (source.dataPosition() == end) {
            return new ParcelableEventList(versionCode, parcelableEvents, dataHolder, booleanField4, objectChangedEvents);
        }
        throw new a$a("Overread allowed size end=" + end, source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelableEventList[size];
    }
}

/*
 * Converts ParcelableEvent objects to and from a Parcel with thirteen numbered fields: an int
 * under id 1, strings under ids 2, 3, 5 and 6, a boolean under id 4, and seven nested detail
 * parcelables under ids 7 to 13. writeParcelableEvent emits them in id order and hands flags to
 * each nested write. createFromParcel fills one local per id, rebuilds each detail through its
 * class's CREATOR, and passes all thirteen to the constructor in id order.
 */
package crypto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.a$a;
import com.google.android.gms.drive.realtime.internal.event.ParcelableEvent;
import com.google.android.gms.drive.realtime.internal.event.ReferenceShiftedDetails;
import com.google.android.gms.drive.realtime.internal.event.TextDeletedDetails;
import com.google.android.gms.drive.realtime.internal.event.TextInsertedDetails;
import com.google.android.gms.drive.realtime.internal.event.ValueChangedDetails;
import com.google.android.gms.drive.realtime.internal.event.ValuesAddedDetails;
import com.google.android.gms.drive.realtime.internal.event.ValuesRemovedDetails;
import com.google.android.gms.drive.realtime.internal.event.ValuesSetDetails;

public final class ParcelableEventCreator implements Parcelable.Creator {
    /**
     * Every field is written on each call, including detail slots that may be null. Writer members
     * a through m map one to one onto ids 1 through 13.
     */
    public static void writeParcelableEvent(ParcelableEvent parcelableEvent, Parcel dest, int flags) {
        int start = ParcelWriter.beginObjectHeader(dest, 20293);
        ParcelWriter.writeInt(dest, 1, parcelableEvent.a);
        // Ids 2, 3, 5 and 6 carry strings and id 4 carries a boolean, so the boolean sits between
        // the second and third string.
        ParcelWriter.writeString(dest, 2, parcelableEvent.b, false);
        ParcelWriter.writeString(dest, 3, parcelableEvent.c, false);
        ParcelWriter.writeBoolean(dest, 4, parcelableEvent.d);
        ParcelWriter.writeString(dest, 5, parcelableEvent.e, false);
        ParcelWriter.writeString(dest, 6, parcelableEvent.f, false);
        // Ids 7 to 13 each hold a different detail type, and each needs the matching CREATOR on
        // the read side.
        ParcelWriter.writeParcelable(dest, 7, parcelableEvent.g, flags, false);
        ParcelWriter.writeParcelable(dest, 8, parcelableEvent.h, flags, false);
        ParcelWriter.writeParcelable(dest, 9, parcelableEvent.i, flags, false);
        ParcelWriter.writeParcelable(dest, 10, parcelableEvent.j, flags, false);
        ParcelWriter.writeParcelable(dest, 11, parcelableEvent.k, flags, false);
        ParcelWriter.writeParcelable(dest, 12, parcelableEvent.l, flags, false);
        ParcelWriter.writeParcelable(dest, 13, parcelableEvent.m, flags, false);
        ParcelWriter.finishObjectHeader(dest, start);
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        // All thirteen locals start at false, null or 0, and any id missing from the parcel leaves
        // its local at that default when the constructor is called.
        boolean booleanField4 = false;
        String stringField5 = null;
        ReferenceShiftedDetails referenceShiftedDetails = null;
        ValueChangedDetails valueChangedDetails = null;
        String stringField3 = null;
        String stringField2 = null;
        String stringField6 = null;
        int end = com.google.android.gms.common.internal.safeparcel.a.a(source);
        ValuesSetDetails valuesSetDetails = null;
        int versionCode = 0;
        ValuesRemovedDetails valuesRemovedDetails = null;
        ValuesAddedDetails valuesAddedDetails = null;
        TextDeletedDetails textDeletedDetails = null;
        TextInsertedDetails textInsertedDetails = null;
        while (source.dataPosition() < end) {
            int header = source.readInt();
            // the low 16 bits of the header hold the field id
            switch (0xffff & header) {
                // Unlike the filter classes, this layout keeps its version int under id 1, not
                // 1000.
                case 1:
                    versionCode = com.google.android.gms.common.internal.safeparcel.a.e(source, header);
                    break;
                // The string locals are named by field id, so stringField2 receives id 2, and so
                // on through id 6.
                case 2:
                    stringField2 = com.google.android.gms.common.internal.safeparcel.a.l(source, header);
                    break;
                case 3:
                    stringField3 = com.google.android.gms.common.internal.safeparcel.a.l(source, header);
                    break;
                case 4:
                    // Only id 4 sets the boolean; it stays false otherwise.
                    booleanField4 = com.google.android.gms.common.internal.safeparcel.a.c(source, header);
                    break;
                case 5:
                    stringField5 = com.google.android.gms.common.internal.safeparcel.a.l(source, header);
                    break;
                case 6:
                    stringField6 = com.google.android.gms.common.internal.safeparcel.a.l(source, header);
                    break;
                // Each detail case casts the CREATOR result to its own type, so an id mapped to
                // the wrong CREATOR would fail at this cast.
                case 7:
                    textInsertedDetails = (TextInsertedDetails) com.google.android.gms.common.internal.safeparcel.a.a(source, header, TextInsertedDetails.CREATOR);
                    break;
                case 8:
                    textDeletedDetails = (TextDeletedDetails) com.google.android.gms.common.internal.safeparcel.a.a(source, header, TextDeletedDetails.CREATOR);
                    break;
                case 9:
                    valuesAddedDetails = (ValuesAddedDetails) com.google.android.gms.common.internal.safeparcel.a.a(source, header, ValuesAddedDetails.CREATOR);
                    break;
                case 10:
                    valuesRemovedDetails = (ValuesRemovedDetails) com.google.android.gms.common.internal.safeparcel.a.a(source, header, ValuesRemovedDetails.CREATOR);
                    break;
                case 11:
                    valuesSetDetails = (ValuesSetDetails) com.google.android.gms.common.internal.safeparcel.a.a(source, header, ValuesSetDetails.CREATOR);
                    break;
                case 12:
                    valueChangedDetails = (ValueChangedDetails) com.google.android.gms.common.internal.safeparcel.a.a(source, header, ValueChangedDetails.CREATOR);
                    break;
                case 13:
                    referenceShiftedDetails = (ReferenceShiftedDetails) com.google.android.gms.common.internal.safeparcel.a.a(source, header, ReferenceShiftedDetails.CREATOR);
                    break;
                // Ids above 13 or equal to 0 fall through here without touching any local.
                default:
                    com.google.android.gms.common.internal.safeparcel.a.b(source, header);
                    break;
            }
        }
        // For example, with end 200 and the loop stopping at 204, the last field overran by one
        // int and the event is rejected.
        if (source.dataPosition() == end) {
            // Argument order follows the ids 1 to 13, matching the order in which the writer emits
            // them.
            return new ParcelableEvent(versionCode, stringField2, stringField3, booleanField4, stringField5, stringField6, textInsertedDetails, textDeletedDetails, valuesAddedDetails, valuesRemovedDetails, valuesSetDetails, valueChangedDetails, referenceShiftedDetails);
        }
        throw new a$a("Overread allowed size end=" + end, source);
    }

    @Override
    public final Object[] newArray(int size) {
        // The array holds size null slots; a size of 0 gives an empty array.
        return new ParcelableEvent[size];
    }
}

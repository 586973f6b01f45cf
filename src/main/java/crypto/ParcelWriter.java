package crypto;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Writes safe-parcel fields: an int header (the id in the low 16 bits, the byte size in the high
 * 16, or 0xFFFF there and the size in the next int) followed by the field's bytes. An object is a
 * field with id 20293 that holds its fields. A null value is left out unless writeNull is set, in
 * which case it is written as an empty field.
 */
public final class ParcelWriter {
    /** Writes a header whose size is filled in by finishObjectHeader; returns where the content starts. */
    public static int beginObjectHeader(Parcel parcel, int id) {
        // 0xFFFF in the high half says the size follows in the next int, written as 0 for now. The
        // id must be below 0x10000.
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        // The position just after the size placeholder, to pass to finishObjectHeader.
        return parcel.dataPosition();
    }

    public static void finishObjectHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        // The placeholder sits 4 bytes before start, and the size excludes the header. For
        // example, a header at 0 gives start = 8; content ending at 20 writes 12 at position 4.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        // Restored, so later fields append after the content. Begin and finish calls must pair;
        // nesting works because each start is kept by its caller.
        parcel.setDataPosition(end);
    }

    public static void writeInt(Parcel parcel, int id, int value) {
        // The size 4 fits in the high half, so no size int follows. For example, id 3 gives the
        // header 0x00040003.
        parcel.writeInt(4 << 16 | id);
        parcel.writeInt(value);
    }

    public static void writeBoolean(Parcel parcel, int id, boolean value) {
        writeInt(parcel, id, value ? 1 : 0);
    }

    private static boolean writeNull(Parcel parcel, int id, Object value, boolean writeNull) {
        if (value == null && writeNull) {
            // An empty field: a header with size 0 and no content.
            parcel.writeInt(id);
        }
        // True for null whether or not the empty field was written, so callers skip the content.
        return value == null;
    }

    public static void writeString(Parcel parcel, int id, String value, boolean writeNull) {
        if (!writeNull(parcel, id, value, writeNull)) {
            int start = beginObjectHeader(parcel, id);
            parcel.writeString(value);
            finishObjectHeader(parcel, start);
        }
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags, boolean writeNull) {
        if (!writeNull(parcel, id, value, writeNull)) {
            int start = beginObjectHeader(parcel, id);
            value.writeToParcel(parcel, flags);
            finishObjectHeader(parcel, start);
        }
    }

    public static void writeTypedList(Parcel parcel, int id, List list, boolean writeNull) {
        if (!writeNull(parcel, id, list, writeNull)) {
            int start = beginObjectHeader(parcel, id);
            parcel.writeTypedList(list);
            finishObjectHeader(parcel, start);
        }
    }

    public static void writeTypedArray(Parcel parcel, int id, Parcelable[] array, int flags) {
        // Arrays, bundles and byte arrays have no writeNull option: null is always left out.
        if (array != null) {
            int start = beginObjectHeader(parcel, id);
            parcel.writeTypedArray(array, flags);
            finishObjectHeader(parcel, start);
        }
    }

    public static void writeBundle(Parcel parcel, int id, Bundle bundle) {
        if (bundle != null) {
            int start = beginObjectHeader(parcel, id);
            parcel.writeBundle(bundle);
            finishObjectHeader(parcel, start);
        }
    }

    public static void writeByteArray(Parcel parcel, int id, byte[] bytes) {
        if (bytes != null) {
            int start = beginObjectHeader(parcel, id);
            parcel.writeByteArray(bytes);
            finishObjectHeader(parcel, start);
        }
    }
}

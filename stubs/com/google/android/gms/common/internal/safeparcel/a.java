// Stand-in for Play services' safe-parcel reader (a): reads the fields that crypto.ParcelWriter writes.
// A field is an int header (id in the low 16 bits, byte size in the high 16, or 0xFFFF there and the
// size in the next int) followed by its bytes; an object is a field with id 20293 holding its fields.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class a {
    private static int size(Parcel parcel, int header) {
        return (header & 0xFFFF0000) != 0xFFFF0000 ? header >>> 16 : parcel.readInt();
    }

    /** Reads an object header and returns the position where the object ends. */
    public static int a(Parcel parcel) {
        int header = parcel.readInt();
        int size = size(parcel, header);
        int start = parcel.dataPosition();
        if ((header & 0xFFFF) != 20293) {
            throw new a$a("Expected object header. Got 0x" + Integer.toHexString(header), parcel);
        }
        if (size < 0 || start + size > parcel.dataSize()) {
            throw new a$a("Size read is invalid start=" + start + " end=" + (start + size), parcel);
        }
        return start + size;
    }

    /** Skips a field. */
    public static void b(Parcel parcel, int header) {
        int size = size(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    public static int e(Parcel parcel, int header) {
        // The size is read but never checked; the real reader throws unless it is 4.
        size(parcel, header);
        return parcel.readInt();
    }

    public static boolean c(Parcel parcel, int header) {
        return e(parcel, header) != 0;
    }

    public static String l(Parcel parcel, int header) {
        int size = size(parcel, header), start = parcel.dataPosition();
        String value = size == 0 ? null : parcel.readString();
        parcel.setDataPosition(start + size);
        return value;
    }

    public static Bundle n(Parcel parcel, int header) {
        int size = size(parcel, header), start = parcel.dataPosition();
        Bundle value = size == 0 ? null : parcel.readBundle();
        parcel.setDataPosition(start + size);
        return value;
    }

    public static byte[] o(Parcel parcel, int header) {
        int size = size(parcel, header), start = parcel.dataPosition();
        byte[] value = size == 0 ? null : parcel.createByteArray();
        parcel.setDataPosition(start + size);
        return value;
    }

    public static <T> T a(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = size(parcel, header), start = parcel.dataPosition();
        T value = size == 0 ? null : creator.createFromParcel(parcel);
        parcel.setDataPosition(start + size);
        return value;
    }

    public static <T> T[] b(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = size(parcel, header), start = parcel.dataPosition();
        T[] value = size == 0 ? null : parcel.createTypedArray(creator);
        parcel.setDataPosition(start + size);
        return value;
    }

    public static <T> ArrayList<T> c(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = size(parcel, header), start = parcel.dataPosition();
        ArrayList<T> value = size == 0 ? null : parcel.createTypedArrayList(creator);
        parcel.setDataPosition(start + size);
        return value;
    }
}

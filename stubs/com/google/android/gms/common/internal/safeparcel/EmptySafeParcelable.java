// Stand-in base for the Play-services model classes whose content this tree never reads: each is
// written and read back as an empty safe-parcel object.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;

import crypto.ParcelWriter;

import java.util.function.IntFunction;
import java.util.function.Supplier;

public abstract class EmptySafeParcelable extends AbstractSafeParcelable {
    public void writeToParcel(Parcel out, int flags) {
        ParcelWriter.finishObjectHeader(out, ParcelWriter.beginObjectHeader(out, 20293));
    }

    protected static <T> Creator<T> creator(final Supplier<T> factory, final IntFunction<T[]> arrays) {
        return new Creator<T>() {
            public T createFromParcel(Parcel in) {
                // Skips every field unread, where the real classes read them.
                in.setDataPosition(a.a(in));
                return factory.get();
            }

            public T[] newArray(int size) {
                return arrays.apply(size);
            }
        };
    }
}

// Stand-in for Play services' DataHolder: a table of rows (one Bundle each) read by column name and row.
package com.google.android.gms.common.data;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class DataHolder implements Parcelable {
    public static final Parcelable.Creator<DataHolder> CREATOR = new Parcelable.Creator<DataHolder>() {
        public DataHolder createFromParcel(Parcel in) {
            return new DataHolder(in.createTypedArray(Bundle.CREATOR));
        }

        public DataHolder[] newArray(int size) {
            return new DataHolder[size];
        }
    };
    private final Bundle[] rows;

    public DataHolder(Bundle[] rows) {
        this.rows = rows;
    }

    public String getString(String column, int row) {
        return rows[row].getString(column);
    }

    public byte[] getByteArray(String column, int row) {
        return rows[row].getByteArray(column);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Rows go into the parcel as a plain typed array of Bundles, unlike Play services' DataHolder,
     * which parcels CursorWindows inside a safe-parcel object.
     */
    public void writeToParcel(Parcel out, int flags) {
        out.writeTypedArray(rows, flags);
    }
}

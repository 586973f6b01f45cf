package crypto;

import com.google.android.gms.common.data.DataHolder;

/**
 * A view of one row of a DataHolder, read by column name.
 */
public abstract class DataHolderRef {
    protected final DataHolder dataHolder;
    /**
     * Fixed at construction. Every getter reads this row of the holder.
     */
    protected final int row;

    public DataHolderRef(DataHolder dataHolder, int row) {
        this.dataHolder = dataHolder;
        this.row = row;
    }

    protected String getString(String column) {
        return dataHolder.getString(column, row);
    }

    protected byte[] getByteArray(String column) {
        return dataHolder.getByteArray(column, row);
    }
}

package crypto;

import com.google.android.gms.internal.lz;
import com.google.android.gms.internal.md;

import java.io.UnsupportedEncodingException;

/**
 * Message holding three repeated message fields: Item values under field 1 and field 2, and Event
 * values under field 3.
 */
public final class EventBatch extends ProtoMessage {
    
    public Item[] primary;
    public Item[] secondary;
    public Event[] extras;
    
    /**
     * Starts with the shared empty arrays instead of null. These arrays must never be written
     * into, because every instance shares them.
     */
    public EventBatch() {
        this.primary = Item.emptyArray();
        this.secondary = Item.emptyArray();
        this.extras = Event.emptyArray();
        this.unknownFields = null;
        this.cachedSize = -1;
    }
    
    @Override
    protected final int computeSerializedSize() {
        int i = super.computeSerializedSize();
        if (this.primary != null && this.primary.length > 0) {
            for (int j = 0; j < this.primary.length; ++j) {
                final Item item = this.primary[j];
                if (item != null) {
                    // Null slots are skipped here and in writeTo, so a null entry is neither sized
                    // nor serialized.
                    i += lz.b(1, item);
                }
            }
        }
        if (this.secondary != null && this.secondary.length > 0) {
            for (int k = 0; k < this.secondary.length; ++k) {
                final Item item2 = this.secondary[k];
                if (item2 != null) {
                    i += lz.b(2, item2);
                }
            }
        }
        if (this.extras != null && this.extras.length > 0) {
            for (int l = 0; l < this.extras.length; ++l) {
                final Event mrEvent = this.extras[l];
                if (mrEvent != null) {
                    i += lz.b(3, mrEvent);
                }
            }
        }
        return i;
    }
    
    @Override
    public final Message mergeFrom(CodedReader input) throws md, UnsupportedEncodingException {
        while (true) {
            final int tag = input.readTag();
            switch (tag) {
                // Placed first in the switch, but case order does not change matching, so any
                // unmatched tag still goes to parseUnknownField.
                default: {
                    if (!super.parseUnknownField(input, tag)) {
                        return this;
                    }
                    continue;
                }
                case 0: {
                    return this;
                }
                case 10: {
                    // Finds the length of the run of consecutive field-1 tags. New elements are
                    // appended after any already merged in, so repeated merges accumulate rather
                    // than replace.
                    final int arrayLength = RepeatedFieldUtil.arrayLength(input, 10);
                    int xlen = (this.primary == null) ? 0 : this.primary.length;
                    final Item[] xarr = new Item[xlen + arrayLength];
                    if (xlen != 0) {
                        System.arraycopy(this.primary, 0, xarr, 0, xlen);
                    }
                    // Reads each nested message and then consumes the next tag in the run. The
                    // last element is read outside the loop so that the tag following the run
                    // stays unread.
                    while (xlen < xarr.length - 1) {
                        xarr[xlen] = new Item();
                        input.readMessage(xarr[xlen]);
                        input.readTag();
                        ++xlen;
                    }
                    xarr[xlen] = new Item();
                    input.readMessage(xarr[xlen]);
                    this.primary = xarr;
                    continue;
                }
                case 18: {
                    final int arrayLength = RepeatedFieldUtil.arrayLength(input, 18);
                    int xlen = (this.secondary == null) ? 0 : this.secondary.length;
                    final Item[] xarr2 = new Item[xlen + arrayLength];
                    if (xlen != 0) {
                        System.arraycopy(this.secondary, 0, xarr2, 0, xlen);
                    }
                    while (xlen < xarr2.length - 1) {
                        xarr2[xlen] = new Item();
                        input.readMessage(xarr2[xlen]);
                        input.readTag();
                        ++xlen;
                    }
                    xarr2[xlen] = new Item();
                    input.readMessage(xarr2[xlen]);
                    this.secondary = xarr2;
                    continue;
                }
                case 26: {
                    final int arrayLength = RepeatedFieldUtil.arrayLength(input, 26);
                    int xlen = (this.extras == null) ? 0 : this.extras.length;
                    final Event[] xarr3 = new Event[xlen + arrayLength];
                    if (xlen != 0) {
                        System.arraycopy(this.extras, 0, xarr3, 0, xlen);
                    }
                    while (xlen < xarr3.length - 1) {
                        xarr3[xlen] = new Event();
                        input.readMessage(xarr3[xlen]);
                        input.readTag();
                        ++xlen;
                    }
                    xarr3[xlen] = new Event();
                    input.readMessage(xarr3[xlen]);
                    this.extras = xarr3;
                    continue;
                }
            }
        }
    }
    
    @Override
    public final void writeTo(lz output) throws lz.a, UnsupportedEncodingException {
        if (this.primary != null && this.primary.length > 0) {
            for (int i = 0; i < this.primary.length; ++i) {
                final Item item = this.primary[i];
                if (item != null) {
                    output.a(1, item);
                }
            }
        }
        if (this.secondary != null && this.secondary.length > 0) {
            for (int j = 0; j < this.secondary.length; ++j) {
                final Item item2 = this.secondary[j];
                if (item2 != null) {
                    output.a(2, item2);
                }
            }
        }
        if (this.extras != null && this.extras.length > 0) {
            for (int k = 0; k < this.extras.length; ++k) {
                final Event mrEvent = this.extras[k];
                if (mrEvent != null) {
                    output.a(3, mrEvent);
                }
            }
        }
        // Unknown fields are written last, after all known fields.
        super.writeTo(output);
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof EventBatch)) {
            return false;
        }
        final EventBatch mrEventBatch = (EventBatch)o;
        // Arrays are compared element by element through ArrayUtil, and null or empty
        // unknownFields count as equal.
        return ArrayUtil.equals(this.primary, mrEventBatch.primary) && ArrayUtil.equals(this.secondary, mrEventBatch.secondary) && ArrayUtil.equals(this.extras, mrEventBatch.extras) && ((this.unknownFields == null || this.unknownFields.isEmpty()) ? (mrEventBatch.unknownFields == null || mrEventBatch.unknownFields.isEmpty()) : this.unknownFields.equals(mrEventBatch.unknownFields));
    }
    
    @Override
    public final int hashCode() {
        return (((527 + ArrayUtil.hashCode(this.primary)) * 31 + ArrayUtil.hashCode(this.secondary)) * 31 + ArrayUtil.hashCode(this.extras)) * 31 + ((this.unknownFields == null || this.unknownFields.isEmpty()) ? 0 : this.unknownFields.hashCode());
    }
}

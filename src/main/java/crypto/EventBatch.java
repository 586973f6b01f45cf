package crypto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Message holding three repeated message fields: Sample values under field 1 and field 2, and Event
 * values under field 3.
 */
public final class EventBatch extends ExtendableMessageNano<EventBatch> {
    
    public Sample[] primary;
    public Sample[] secondary;
    public Event[] extras;
    
    /**
     * Starts with the shared empty arrays instead of null. These arrays must never be written
     * into, because every instance shares them.
     */
    public EventBatch() {
        this.primary = Sample.emptyArray();
        this.secondary = Sample.emptyArray();
        this.extras = Event.emptyArray();
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }
    
    @Override
    protected final int computeSerializedSize() {
        int i = super.computeSerializedSize();
        if (this.primary != null && this.primary.length > 0) {
            for (int j = 0; j < this.primary.length; ++j) {
                final Sample item = this.primary[j];
                if (item != null) {
                    // Null slots are skipped here and in writeTo, so a null entry is neither sized
                    // nor serialized.
                    i += CodedOutputByteBufferNano.computeMessageSize(1, item);
                }
            }
        }
        if (this.secondary != null && this.secondary.length > 0) {
            for (int k = 0; k < this.secondary.length; ++k) {
                final Sample item2 = this.secondary[k];
                if (item2 != null) {
                    i += CodedOutputByteBufferNano.computeMessageSize(2, item2);
                }
            }
        }
        if (this.extras != null && this.extras.length > 0) {
            for (int l = 0; l < this.extras.length; ++l) {
                final Event mrEvent = this.extras[l];
                if (mrEvent != null) {
                    i += CodedOutputByteBufferNano.computeMessageSize(3, mrEvent);
                }
            }
        }
        return i;
    }
    
    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            final int tag = input.readTag();
            switch (tag) {
                // Placed first in the switch, but case order does not change matching, so any
                // unmatched tag still goes to parseUnknownField.
                default: {
                    if (!super.storeUnknownField(input, tag)) {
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
                    final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int xlen = (this.primary == null) ? 0 : this.primary.length;
                    final Sample[] xarr = new Sample[xlen + arrayLength];
                    if (xlen != 0) {
                        System.arraycopy(this.primary, 0, xarr, 0, xlen);
                    }
                    // Reads each nested message and then consumes the next tag in the run. The
                    // last element is read outside the loop so that the tag following the run
                    // stays unread.
                    while (xlen < xarr.length - 1) {
                        xarr[xlen] = new Sample();
                        input.readMessage(xarr[xlen]);
                        input.readTag();
                        ++xlen;
                    }
                    xarr[xlen] = new Sample();
                    input.readMessage(xarr[xlen]);
                    this.primary = xarr;
                    continue;
                }
                case 18: {
                    final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int xlen = (this.secondary == null) ? 0 : this.secondary.length;
                    final Sample[] xarr2 = new Sample[xlen + arrayLength];
                    if (xlen != 0) {
                        System.arraycopy(this.secondary, 0, xarr2, 0, xlen);
                    }
                    while (xlen < xarr2.length - 1) {
                        xarr2[xlen] = new Sample();
                        input.readMessage(xarr2[xlen]);
                        input.readTag();
                        ++xlen;
                    }
                    xarr2[xlen] = new Sample();
                    input.readMessage(xarr2[xlen]);
                    this.secondary = xarr2;
                    continue;
                }
                case 26: {
                    final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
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
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.primary != null && this.primary.length > 0) {
            for (int i = 0; i < this.primary.length; ++i) {
                final Sample item = this.primary[i];
                if (item != null) {
                    output.writeMessage(1, item);
                }
            }
        }
        if (this.secondary != null && this.secondary.length > 0) {
            for (int j = 0; j < this.secondary.length; ++j) {
                final Sample item2 = this.secondary[j];
                if (item2 != null) {
                    output.writeMessage(2, item2);
                }
            }
        }
        if (this.extras != null && this.extras.length > 0) {
            for (int k = 0; k < this.extras.length; ++k) {
                final Event mrEvent = this.extras[k];
                if (mrEvent != null) {
                    output.writeMessage(3, mrEvent);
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
        // unknownFieldData count as equal.
        return InternalNano.equals(this.primary, mrEventBatch.primary) && InternalNano.equals(this.secondary, mrEventBatch.secondary) && InternalNano.equals(this.extras, mrEventBatch.extras) && ((this.unknownFieldData == null || this.unknownFieldData.isEmpty()) ? (mrEventBatch.unknownFieldData == null || mrEventBatch.unknownFieldData.isEmpty()) : this.unknownFieldData.equals(mrEventBatch.unknownFieldData));
    }
    
    @Override
    public final int hashCode() {
        return (((527 + InternalNano.hashCode(this.primary)) * 31 + InternalNano.hashCode(this.secondary)) * 31 + InternalNano.hashCode(this.extras)) * 31 + ((this.unknownFieldData == null || this.unknownFieldData.isEmpty()) ? 0 : this.unknownFieldData.hashCode());
    }
}

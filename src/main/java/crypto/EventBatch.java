/*
 * Parses and writes a batch message whose repeated fields hold nested messages, each element
 * encoded as its own length-prefixed record. A new batch starts with the shared empty arrays from
 * Sample.emptyArray and Event.emptyArray; mergeFrom never writes into an existing array but
 * allocates a larger one, copies the old elements and appends, so those shared arrays stay empty.
 * computeSerializedSize and writeTo both skip null slots and walk the same fields in the same
 * order, which keeps the computed size equal to the bytes written. equals and hashCode compare the
 * arrays element by element through InternalNano.
 */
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
    
    /**
     * Null entries in these arrays are tolerated and simply skipped when sizing and writing.
     */
    public Sample[] primary;
    public Sample[] secondary;
    public Event[] extras;
    
    public EventBatch() {
        this.primary = Sample.emptyArray();
        this.secondary = Sample.emptyArray();
        this.extras = Event.emptyArray();
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }
    
    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Each non-null element adds its tag, a varint length prefix and the element's own
        // serialized size, which computeMessageSize obtains from the nested message.
        if (this.primary != null && this.primary.length > 0) {
            for (int j = 0; j < this.primary.length; ++j) {
                final Sample item = this.primary[j];
                if (item != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, item);
                }
            }
        }
        if (this.secondary != null && this.secondary.length > 0) {
            for (int k = 0; k < this.secondary.length; ++k) {
                final Sample item = this.secondary[k];
                if (item != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, item);
                }
            }
        }
        if (this.extras != null && this.extras.length > 0) {
            for (int l = 0; l < this.extras.length; ++l) {
                final Event event = this.extras[l];
                if (event != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, event);
                }
            }
        }
        return size;
    }
    
    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            final int tag = input.readTag();
            switch (tag) {
                // Placed first in the switch, but case order does not change matching, so any
                // unmatched tag still goes to storeUnknownField.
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
                    // Counts how many consecutive records carry tag 10 starting at the current
                    // one, so the whole run is appended in one allocation. Example: with 2
                    // existing elements and a run of 3, newArray has length 5.
                    final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = (this.primary == null) ? 0 : this.primary.length;
                    final Sample[] newArray = new Sample[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.primary, 0, newArray, 0, i);
                    }
                    // Every element but the last is followed by a readTag that consumes the next
                    // copy of tag 10; the last is read without it because the outer loop's readTag
                    // fetches whatever follows the run. In the example, indexes 2 and 3 are read
                    // in the loop and index 4 after it.
                    while (i < newArray.length - 1) {
                        newArray[i] = new Sample();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        ++i;
                    }
                    newArray[i] = new Sample();
                    input.readMessage(newArray[i]);
                    // The field is replaced only after the whole run has been read into the new
                    // array.
                    this.primary = newArray;
                    continue;
                }
                // Tag 18 is field 2 with wire type 2; the steps mirror case 10 but fill secondary.
                case 18: {
                    final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int i = (this.secondary == null) ? 0 : this.secondary.length;
                    final Sample[] newArray = new Sample[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.secondary, 0, newArray, 0, i);
                    }
                    while (i < newArray.length - 1) {
                        newArray[i] = new Sample();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        ++i;
                    }
                    newArray[i] = new Sample();
                    input.readMessage(newArray[i]);
                    this.secondary = newArray;
                    continue;
                }
                // Tag 26 is field 3, read the same way into new Event elements.
                case 26: {
                    final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    int i = (this.extras == null) ? 0 : this.extras.length;
                    final Event[] newArray = new Event[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.extras, 0, newArray, 0, i);
                    }
                    while (i < newArray.length - 1) {
                        newArray[i] = new Event();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        ++i;
                    }
                    newArray[i] = new Event();
                    input.readMessage(newArray[i]);
                    this.extras = newArray;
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
                final Sample item = this.secondary[j];
                if (item != null) {
                    output.writeMessage(2, item);
                }
            }
        }
        if (this.extras != null && this.extras.length > 0) {
            for (int k = 0; k < this.extras.length; ++k) {
                final Event event = this.extras[k];
                if (event != null) {
                    output.writeMessage(3, event);
                }
            }
        }
        // Unknown fields kept by mergeFrom are written after the known ones.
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
        final EventBatch other = (EventBatch)o;
        // Arrays are compared element by element through InternalNano, and null or empty
        // unknownFieldData count as equal.
        return InternalNano.equals(this.primary, other.primary) && InternalNano.equals(this.secondary, other.secondary) && InternalNano.equals(this.extras, other.extras) && ((this.unknownFieldData == null || this.unknownFieldData.isEmpty()) ? (other.unknownFieldData == null || other.unknownFieldData.isEmpty()) : this.unknownFieldData.equals(other.unknownFieldData));
    }
    
    @Override
    public final int hashCode() {
        // Folds in the three array hashes in field order, then unknownFieldData, using 0 for null
        // or empty so the hash agrees with equals.
        return (((527 + InternalNano.hashCode(this.primary)) * 31 + InternalNano.hashCode(this.secondary)) * 31 + InternalNano.hashCode(this.extras)) * 31 + ((this.unknownFieldData == null || this.unknownFieldData.isEmpty()) ? 0 : this.unknownFieldData.hashCode());
    }
}

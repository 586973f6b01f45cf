/*
 * Holds a protobuf message with repeated int32 values, two int32 fields and two bool flags, and
 * converts it to and from the wire format with the nano runtime. mergeFrom accepts field 3 both as
 * separate varint records and as one packed block and appends either form to values, while writeTo
 * always emits the separate form. kind is written even when 0, whereas count and the flags are
 * written only when set, and computeSerializedSize mirrors these choices so the length prefix an
 * enclosing EventBatch writes matches the body. Instances fill EventBatch's first two repeated
 * fields.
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
 * Protocol-buffer message with a repeated int field 3, int fields 2 and 4, and bool fields 1 and
 * 6. Field 5 is not handled here, so it lands in unknownFieldData when parsing.
 */
public final class Sample extends ExtendableMessageNano<Sample> {

    private static volatile Sample[] cache;

    public static Sample[] emptyArray() {
        // Lazily initializes the empty array
        if (cache == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (cache == null) {
                    cache = new Sample[0];
                }
            }
        }
        return cache;
    }
    
    public int[] values;
    public int kind;
    public int count;
    public boolean active;
    public boolean visible;
    
    public Sample() {
        // Starts with the runtime's shared empty int array; mergeFrom replaces values with a new
        // array rather than writing into it.
        this.values = WireFormatNano.EMPTY_INT_ARRAY;
        this.kind = 0;
        this.count = 0;
        this.active = false;
        this.visible = false;
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }
    
    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.visible) {
            size += CodedOutputByteBufferNano.computeTagSize(1) + 1;
        }
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.kind);
        if (this.values != null && this.values.length > 0) {
            int dataSize = 0;
            for (int i = 0; i < this.values.length; i++) {
                dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(this.values[i]);
            }
            size += dataSize;
            // Each value is written as its own record, so each adds one tag byte for field 3 on
            // top of its varint. Example: values {1, 300} take 1 plus 2 data bytes and 2 tag
            // bytes, 5 in all.
            size += 1 * this.values.length;
        }
        if (this.count != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.count);
        }
        if (this.active) {
            size += CodedOutputByteBufferNano.computeTagSize(6) + 1;
        }
        return size;
    }
    
    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8: {
                    this.visible = input.readBool();
                    continue;
                }
                case 16: {
                    this.kind = input.readInt32();
                    continue;
                }
                case 24: {
                    // Tag 24 is field 3 as individual varints; the run of equal tags is counted up
                    // front, the loop consumes the tag between elements, and the last value is
                    // read without one so the outer readTag sees the next field.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 24);
                    int i = this.values == null ? 0 : this.values.length;
                    int[] array = new int[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.values, 0, array, 0, i);
                    }
                    while (i < array.length - 1) {
                        array[i] = input.readInt32();
                        input.readTag();
                        i++;
                    }
                    array[i] = input.readInt32();
                    this.values = array;
                    continue;
                }
                case 26: {
                    // Tag 26 is field 3 packed: a varint byte length followed by bare varints. The
                    // limit confines reads to that block until popLimit restores the outer one.
                    int oldLimit = input.pushLimit(input.readInt32());
                    int position = input.getPosition();
                    int arrayLength = 0;
                    // Values are varints of varying width, so a first pass counts them and the
                    // input is then rewound to read them into the array. Example: a 3-byte block
                    // holding 1 and 300 counts 2 values.
                    while (input.getBytesUntilLimit() > 0) {
                        input.readInt32();
                        arrayLength++;
                    }
                    input.rewindToPosition(position);
                    int i = (this.values == null) ? 0 : this.values.length;
                    int[] array = new int[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.values, 0, array, 0, i);
                    }
                    // Packed values have no tags between them, so every value, including the last,
                    // is read in this loop.
                    while (i < array.length) {
                        array[i] = input.readInt32();
                        ++i;
                    }
                    this.values = array;
                    input.popLimit(oldLimit);
                    continue;
                }
                case 32: {
                    this.count = input.readInt32();
                    continue;
                }
                case 48: {
                    this.active = input.readBool();
                    continue;
                }
                default: {
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                    continue;
                }
            }
        }
    }
    
    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.visible) {
            output.writeBool(1, this.visible);
        }
        // kind is written unconditionally, matching its unconditional size term in
        // computeSerializedSize.
        output.writeInt32(2, this.kind);
        if (this.values != null && this.values.length > 0) {
            for (int i = 0; i < this.values.length; i++) {
                output.writeInt32(3, this.values[i]);
            }
        }
        if (this.count != 0) {
            output.writeInt32(4, this.count);
        }
        if (this.active) {
            output.writeBool(6, this.active);
        }
        super.writeTo(output);
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Sample)) {
            return false;
        }
        final Sample sample = (Sample)o;
        // A null unknownFieldData and an empty one count as equal, so a parsed message with no extra
        // fields equals a freshly built one.
        return InternalNano.equals(this.values, sample.values) && this.kind == sample.kind && this.count == sample.count && this.active == sample.active && this.visible == sample.visible && ((this.unknownFieldData == null || this.unknownFieldData.isEmpty()) ? (sample.unknownFieldData == null || sample.unknownFieldData.isEmpty()) : this.unknownFieldData.equals(sample.unknownFieldData));
    }
    
    @Override
    public final int hashCode() {
        // Seeds with 527 and multiplies by 31 for values, kind and count; the flags then add 1231
        // for true or 1237 for false, the values Boolean.hashCode uses.
        final int fieldsHash = (((527 + InternalNano.hashCode(this.values)) * 31 + this.kind) * 31 + this.count) * 31;
        final int activeHash = this.active ? 1231 : 1237;
        final int visibleHash = this.visible ? 1231 : 1237;
        // Empty unknownFieldData contribute 0, the same as null, which keeps hashCode consistent with
        // equals.
        return ((this.unknownFieldData != null && !this.unknownFieldData.isEmpty()) ? this.unknownFieldData.hashCode() : 0) + ((fieldsHash + activeHash) * 31 + visibleHash) * 31;
    }
}

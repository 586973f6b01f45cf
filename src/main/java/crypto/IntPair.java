/*
 * Holds a protobuf message of two int32 fields and converts it to and from the wire format with
 * the nano runtime. Unlike Event, both fields are sized and written even when they are 0, and
 * computeSerializedSize and writeTo follow the same rule, so the size matches the written bytes.
 * mergeFrom overwrites a field each time its tag appears and stores unrecognised tags in
 * unknownFieldData.
 */
package crypto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class IntPair extends ExtendableMessageNano<IntPair> {

    /**
     * Shared zero-length array returned by emptyArray, created once under the runtime's lazy-init
     * lock.
     */
    private static volatile IntPair[] cache;

    public static IntPair[] emptyArray() {
        if (cache == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (cache == null) {
                    cache = new IntPair[0];
                }
            }
        }
        return cache;
    }

    public int first;
    public int second;

    public IntPair() {
        this.first = 0;
        this.second = 0;
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
        // computeInt32Size counts the tag plus the varint; a negative int32 takes ten bytes
        // because it is sign-extended to 64 bits.
        return super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.first) + CodedOutputByteBufferNano.computeInt32Size(2, this.second);
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 8 is field 1 and tag 16 is field 2, both varints; a later occurrence of
                // either replaces the earlier value.
                case 8: {
                    this.first = input.readInt32();
                    continue;
                }
                case 16: {
                    this.second = input.readInt32();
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
        // Written even when 0, matching the unconditional size terms in computeSerializedSize.
        output.writeInt32(1, this.first);
        output.writeInt32(2, this.second);
        super.writeTo(output);
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof IntPair)) {
            return false;
        }
        final IntPair other = (IntPair)o;
        return this.first == other.first && this.second == other.second && ((this.unknownFieldData == null || this.unknownFieldData.isEmpty()) ? (other.unknownFieldData == null || other.unknownFieldData.isEmpty()) : this.unknownFieldData.equals(other.unknownFieldData));
    }

    @Override
    public final int hashCode() {
        // Uses 527 and 31 as in the other messages. Empty unknownFieldData add 0, so the hash agrees
        // with equals.
        return ((527 + this.first) * 31 + this.second) * 31 + ((this.unknownFieldData == null || this.unknownFieldData.isEmpty()) ? 0 : this.unknownFieldData.hashCode());
    }
}

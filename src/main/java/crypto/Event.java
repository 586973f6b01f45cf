/*
 * Holds one protobuf message with a string name, two int64 bounds, a flag and an int64 offset, and
 * converts it to and from the wire format through the nano runtime. Each field is written only
 * when it differs from its default, so computeSerializedSize and writeTo must test the same
 * conditions or the length prefix an enclosing message writes would not match the bytes. mergeFrom
 * overwrites fields as their tags arrive and keeps unrecognised tags in unknownFieldData, which
 * equals and hashCode then fold in. EventBatch builds its repeated field 3 from these messages.
 */
package crypto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class Event extends ExtendableMessageNano<Event> {

    /**
     * Shared zero-length array handed out by emptyArray; volatile so the double-checked lock in
     * emptyArray publishes it to other threads.
     */
    private static volatile Event[] cache;

    public static Event[] emptyArray() {
        // Lazily initializes the empty array
        if (cache == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                // The second null check inside the lock stops two threads that both saw null from
                // each creating an array.
                if (cache == null) {
                    cache = new Event[0];
                }
            }
        }
        return cache;
    }

    public String name;
    public long start;
    public long end;
    public boolean flagged;
    public long offset;

    public Event() {
        this.name = "";
        this.start = 0L;
        // end defaults to Integer.MAX_VALUE rather than 0, so an end of 0 is written to the wire
        // while an end of 2147483647 is omitted.
        this.end = 2147483647L;
        this.flagged = false;
        this.offset = 0L;
        this.unknownFieldData = null;
        // -1 marks the serialized size as not yet computed.
        this.cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
        }
        if (this.start != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.start);
        }
        if (this.end != 2147483647L) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.end);
        }
        if (this.flagged) {
            // A bool field costs its tag plus one varint byte, since true encodes as the single
            // byte 1.
            size += CodedOutputByteBufferNano.computeTagSize(4) + 1;
        }
        if (this.offset != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(5, this.offset);
        }
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Each tag is the field number shifted left three bits or'd with the wire type: 10 is
            // field 1 length-delimited, 16, 24, 32 and 40 are fields 2 to 5 as varints, and 0
            // means the input has ended.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    this.name = input.readString();
                    continue;
                }
                case 16: {
                    this.start = input.readInt64();
                    continue;
                }
                case 24: {
                    this.end = input.readInt64();
                    continue;
                }
                case 32: {
                    this.flagged = input.readBool();
                    continue;
                }
                case 40: {
                    this.offset = input.readInt64();
                    continue;
                }
                default: {
                    // Unrecognised tags are kept so super.writeTo can emit them again; a false
                    // result ends the parse with the fields read so far.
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
        if (!this.name.equals("")) {
            output.writeString(1, this.name);
        }
        if (this.start != 0L) {
            output.writeInt64(2, this.start);
        }
        if (this.end != 2147483647L) {
            output.writeInt64(3, this.end);
        }
        if (this.flagged) {
            output.writeBool(4, this.flagged);
        }
        if (this.offset != 0L) {
            output.writeInt64(5, this.offset);
        }
        super.writeTo(output);
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Event)) {
            return false;
        }
        final Event other = (Event)o;
        // name starts as "", but it is a public field, so a null set by a caller is handled here
        // and in hashCode.
        if (this.name == null) {
            if (other.name != null) {
                return false;
            }
        }
        else if (!this.name.equals(other.name)) {
            return false;
        }
        // Null and empty unknownFieldData compare equal, matching hashCode.
        return this.start == other.start && this.end == other.end && this.flagged == other.flagged && this.offset == other.offset && ((this.unknownFieldData == null || this.unknownFieldData.isEmpty()) ? (other.unknownFieldData == null || other.unknownFieldData.isEmpty()) : this.unknownFieldData.equals(other.unknownFieldData));
    }

    @Override
    public final int hashCode() {
        final int n = 0;
        int hashCode;
        if (this.name == null) {
            hashCode = 0;
        }
        else {
            hashCode = this.name.hashCode();
        }

        // Seeds with 527 and multiplies by 31 per field; each long is folded to an int by xoring
        // its high and low halves, the same way Long.hashCode does.
        final int hash = (((527 + hashCode) * 31 + (int)(this.start ^ this.start >>> 32)) * 31 + (int)(this.end ^ this.end >>> 32)) * 31;
        // n is 0, so null or empty unknownFieldData add nothing to the hash.
        return (((this.flagged ? 1231 : 1237) + hash) * 31 + (int)(this.offset ^ this.offset >>> 32)) * 31 + (
                (this.unknownFieldData == null || this.unknownFieldData.isEmpty()) ? n : this.unknownFieldData.hashCode());
    }
}

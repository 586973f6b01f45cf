package crypto;

import com.google.android.gms.internal.lz;
import com.google.android.gms.internal.md;

import java.io.UnsupportedEncodingException;

/**
 * Message with a string field 1, int64 fields 2, 3 and 5, and a bool field 4. Each field is
 * omitted from the output while it holds its default.
 */
public final class Event extends ProtoMessage {

    private static volatile Event[] cache;

    public static Event[] emptyArray() {
        // Lazily initializes the empty array
        if (cache == null) {
            synchronized (ArrayUtil.LOCK) {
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
        // The default for end is 2147483647, not 0. writeTo and computeSerializedSize compare
        // against this same value, so all three must change together.
        this.end = 2147483647L;
        this.flagged = false;
        this.offset = 0L;
        this.unknownFields = null;
        this.cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Throws NullPointerException if name was set to null, even though equals and hashCode
        // tolerate null.
        if (!this.name.equals("")) {
            size += lz.b(1, this.name);
        }
        if (this.start != 0L) {
            size += lz.c(2, this.start);
        }
        // end is written only when it differs from 2147483647, so an explicit 0 is still written.
        if (this.end != 2147483647L) {
            size += lz.c(3, this.end);
        }
        if (this.flagged) {
            size += lz.c(4) + 1;
        }
        if (this.offset != 0L) {
            size += lz.c(5, this.offset);
        }
        return size;
    }

    @Override
    public final Message mergeFrom(CodedReader input) throws md, UnsupportedEncodingException {
        while (true) {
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
                    if (!super.parseUnknownField(input, tag)) {
                        return this;
                    }
                    continue;
                }
            }
        }
    }

    @Override
    public final void writeTo(lz output) throws lz.a, UnsupportedEncodingException {
        if (!this.name.equals("")) {
            output.a(1, this.name);
        }
        if (this.start != 0L) {
            output.a(2, this.start);
        }
        if (this.end != 2147483647L) {
            output.a(3, this.end);
        }
        if (this.flagged) {
            output.a(4, this.flagged);
        }
        if (this.offset != 0L) {
            output.a(5, this.offset);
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
        final Event mrEvent = (Event)o;
        if (this.name == null) {
            if (mrEvent.name != null) {
                return false;
            }
        }
        else if (!this.name.equals(mrEvent.name)) {
            return false;
        }
        // Null and empty unknownFields compare equal, matching hashCode.
        return this.start == mrEvent.start && this.end == mrEvent.end && this.flagged == mrEvent.flagged && this.offset == mrEvent.offset && ((this.unknownFields == null || this.unknownFields.isEmpty()) ? (mrEvent.unknownFields == null || mrEvent.unknownFields.isEmpty()) : this.unknownFields.equals(mrEvent.unknownFields));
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

        // Each long is folded to an int the same way Long.hashCode does it, by XOR of its high and
        // low 32 bits.
        final int n2 = (((527 + hashCode) * 31 + (int)(this.start ^ this.start >>> 32)) * 31 + (int)(this.end ^ this.end >>> 32)) * 31;
        // n is 0, so null or empty unknownFields add nothing to the hash.
        return (((this.flagged ? 1231 : 1237) + n2) * 31 + (int)(this.offset ^ this.offset >>> 32)) * 31 + (
                (this.unknownFields == null || this.unknownFields.isEmpty()) ? n : this.unknownFields.hashCode());
    }
}

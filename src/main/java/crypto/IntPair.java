package crypto;

import com.google.android.gms.internal.lz;
import com.google.android.gms.internal.md;

import java.io.UnsupportedEncodingException;

/**
 * Message with two int32 fields. Both are always written, even when zero.
 */
public final class IntPair extends ProtoMessage {

    private static volatile IntPair[] cache;

    public static IntPair[] emptyArray() {
        if (cache == null) {
            synchronized (ArrayUtil.LOCK) {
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
        this.unknownFields = null;
        this.cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
        // Sizes both fields unconditionally, to match writeTo, which writes them even at zero.
        return super.computeSerializedSize() + lz.b(1, this.first) + lz.b(2, this.second);
    }

    @Override
    public final Message mergeFrom(CodedReader input) throws md {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8: {
                    this.first = input.readInt32();
                    continue;
                }
                case 16: {
                    this.second = input.readInt32();
                    continue;
                }
                default: {
                    // A false result ends parsing, keeping the fields read so far.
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
        output.a(1, this.first);
        output.a(2, this.second);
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
        final IntPair mrIntPair = (IntPair)o;
        return this.first == mrIntPair.first && this.second == mrIntPair.second && ((this.unknownFields == null || this.unknownFields.isEmpty()) ? (mrIntPair.unknownFields == null || mrIntPair.unknownFields.isEmpty()) : this.unknownFields.equals(mrIntPair.unknownFields));
    }

    @Override
    public final int hashCode() {
        // Uses 527 and 31 as in the other messages. Empty unknownFields add 0, so the hash agrees
        // with equals.
        return ((527 + this.first) * 31 + this.second) * 31 + ((this.unknownFields == null || this.unknownFields.isEmpty()) ? 0 : this.unknownFields.hashCode());
    }
}

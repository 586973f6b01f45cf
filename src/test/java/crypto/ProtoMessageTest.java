/*
 * Checks the nano protobuf messages Sample, Event and EventBatch. A batch written with toByteArray
 * and read with mergeFrom must equal the original and have the same hashCode. A byte stream built
 * by hand, with a packed field and a field Sample does not define, must parse into its values
 * while keeping the unknown bytes.
 */
package crypto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import org.junit.Test;

public class ProtoMessageTest {

    @Test
    public void batchIsWrittenAndParsedBack() throws Exception {
        Sample sample = new Sample();
        sample.values = new int[] {3, -1, 300};
        sample.kind = 2;
        sample.visible = true;
        Event event = new Event();
        event.name = "wave";
        event.end = 0L;
        // 1L << 40 needs more than 32 bits, so this field has to be written and read as a 64-bit
        // varint.
        event.offset = 1L << 40;
        EventBatch batch = new EventBatch();
        batch.primary = new Sample[] {sample, new Sample()};
        batch.extras = new Event[] {event};

        byte[] bytes = MessageNano.toByteArray(batch);
        EventBatch read = MessageNano.mergeFrom(new EventBatch(), bytes);

        assertEquals(bytes.length, batch.getSerializedSize());
        assertEquals(batch, read);
        assertEquals(batch.hashCode(), read.hashCode());
        assertArrayEquals(new int[] {3, -1, 300}, read.primary[0].values);
        assertEquals(0L, read.extras[0].end);
        // A repeated field that was never set reads back as an empty array, not null.
        assertEquals(0, read.secondary.length);
    }

    @Test
    public void packedValuesAndUnknownFieldsAreRead() throws Exception {
        // Eight bytes hold the stream exactly: one byte for the tag, one for the length and two
        // for the packed 5 and 6, then two bytes each for field 5 and field 2.
        byte[] bytes = new byte[8];
        CodedOutputByteBufferNano out = CodedOutputByteBufferNano.newInstance(bytes);
        // Field 3 with wire type 2 is length-delimited, so the two varints after the length byte
        // are read as a packed list.
        out.writeTag(3, 2);
        out.writeRawVarint32(2);
        out.writeRawVarint32(5);
        out.writeRawVarint32(6);
        out.writeInt32(5, 9);
        out.writeInt32(2, 4);

        Sample read = MessageNano.mergeFrom(new Sample(), bytes);

        assertArrayEquals(new int[] {5, 6}, read.values);
        assertEquals(4, read.kind);
        Sample plain = new Sample();
        plain.values = new int[] {5, 6};
        plain.kind = 4;
        // Field 5 is unknown to Sample but kept, so read differs from plain and serializes 2 bytes
        // longer, its tag byte and value byte.
        assertNotEquals(plain, read);
        assertEquals(plain.getSerializedSize() + 2, read.getSerializedSize());
    }
}

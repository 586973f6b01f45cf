/*
 * Checks that Google Play services parcelable objects survive a trip through an Android Parcel:
 * nested query filters and sort orders, event lists with typed arrays and a DataHolder, and a data
 * item's Uri, Bundle and bytes. It also checks that a size field too short for the fields after it
 * makes reading throw, and that metadata fields write their values into a Bundle. roundTrip is the
 * shared path for the first three tests and also checks that reading consumed exactly the bytes
 * that were written.
 */
package crypto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.internal.safeparcel.a$a;
import com.google.android.gms.drive.metadata.internal.MetadataBundle;
import com.google.android.gms.drive.query.Query;
import com.google.android.gms.drive.query.SortOrder;
import com.google.android.gms.drive.query.internal.ComparisonFilter;
import com.google.android.gms.drive.query.internal.FieldWithSortOrder;
import com.google.android.gms.drive.query.internal.FilterHolder;
import com.google.android.gms.drive.query.internal.LogicalFilter;
import com.google.android.gms.drive.query.internal.Operator;
import com.google.android.gms.drive.realtime.internal.event.ParcelableEvent;
import com.google.android.gms.drive.realtime.internal.event.ParcelableEventList;
import com.google.android.gms.drive.realtime.internal.event.ParcelableObjectChangedEvent;
import com.google.android.gms.drive.realtime.internal.event.TextInsertedDetails;
import com.google.android.gms.wearable.internal.m;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SafeParcelTest {

    /**
     * Writes the value, rewinds to 0 and reads it with the creator. The position check fails if
     * the reader skipped or overran any written byte.
     */
    private static Object roundTrip(Parcelable value, Parcelable.Creator creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Object read = creator.createFromParcel(parcel);
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        parcel.recycle();
        return read;
    }

    @Test
    public void queryKeepsNestedFiltersListsAndSortOrder() {
        Bundle values = new Bundle();
        values.putString("title", "Level 1");
        ComparisonFilter equals = new ComparisonFilter(1, new Operator(1, "="), new MetadataBundle(1, values));
        // Every slot of the holder except the comparison filter is null, and the round trip must
        // keep those slots null.
        FilterHolder holder = new FilterHolder(1, equals, null, null, null, null, null, null);
        LogicalFilter and = new LogicalFilter(1, new Operator(1, "and"), Collections.singletonList(holder));
        SortOrder order = new SortOrder(1, Arrays.asList(new FieldWithSortOrder(1, "modified", true)));

        // The first argument 7 and the null second argument must both come back unchanged.
        Query query = (Query) roundTrip(new Query(7, and, null, order), Query.CREATOR);

        assertEquals(7, query.d);
        assertNull(query.b);
        assertEquals("and", query.a.a.j);
        FilterHolder readHolder = (FilterHolder) query.a.b.get(0);
        assertNull(readHolder.c);
        assertEquals("=", readHolder.b.a.j);
        assertEquals("Level 1", readHolder.b.b.b.getString("title"));
        FieldWithSortOrder field = (FieldWithSortOrder) query.c.a.get(0);
        assertEquals("modified", field.a);
        assertTrue(field.b);
    }

    @Test
    public void eventListKeepsTypedArraysAndDataHolder() {
        // Of the trailing arguments only the TextInsertedDetails is non-null; the round trip must
        // keep it and leave the null after it null.
        ParcelableEvent event = new ParcelableEvent(2, "session", "user", true, "object", "type",
                new TextInsertedDetails(), null, null, null, null, null, null);
        Bundle row = new Bundle();
        row.putString("path", "/scores");
        // A zero-length array of changed events must come back as a zero-length array, not null.
        ParcelableEventList list = new ParcelableEventList(1, new ParcelableEvent[] {event},
                new DataHolder(new Bundle[] {row}), true, new ParcelableObjectChangedEvent[0]);

        ParcelableEventList read = (ParcelableEventList) roundTrip(list, ParcelableEventList.CREATOR);

        assertEquals(1, read.b.length);
        assertEquals("user", read.b[0].c);
        assertTrue(read.b[0].d);
        assertTrue(read.b[0].g != null);
        assertNull(read.b[0].h);
        // The row's "path" string is read back through the DataHolder at row 0.
        assertEquals("/scores", read.c.getString("path", 0));
        assertEquals(0, read.e.length);
    }

    @Test
    public void dataItemKeepsUriBundleAndBytes() {
        Bundle assets = new Bundle();
        assets.putString("icon", "asset-1");
        m item = (m) roundTrip(new m(1, Uri.parse("wear://node/path"), assets, new byte[] {1, 2, 3}), m.CREATOR);

        assertEquals("wear://node/path", item.r_().toString());
        assertEquals("asset-1", item.e().getString("icon"));
        assertArrayEquals(new byte[] {1, 2, 3}, item.c());
    }

    @Test
    public void fieldReachingPastTheObjectEndIsRejected() {
        Parcel parcel = Parcel.obtain();
        new FieldWithSortOrder(1, "modified", true).writeToParcel(parcel, 0);
        // Shortens the object's size so that its last field ends past it.
        parcel.setDataPosition(4);
        // The length is rewritten as dataSize minus 12: 8 bytes for the two leading ints and 4
        // more taken off the end, so the declared end falls 4 bytes before the last field ends.
        parcel.writeInt(parcel.dataSize() - 8 - 4);
        parcel.setDataPosition(0);
        try {
            FieldWithSortOrder.CREATOR.createFromParcel(parcel);
            fail();
        } catch (a$a expected) {
            // The message prefix ties the failure to the end-of-object bounds check and not to
            // some other read error.
            assertTrue(expected.getMessage().startsWith("Overread allowed size end="));
        }
    }

    @Test
    public void metadataFieldsWriteTheirValuesToABundle() {
        Bundle bundle = new Bundle();
        new BooleanField("starred", 0).writeToBundle(true, bundle);
        // Writing null still stores the key, so containsKey is true while getString returns null.
        new StringField("title", 0).writeToBundle(null, bundle);
        // An empty anonymous subclass is enough to call writeToBundle; the stored MetadataBundle
        // must come back from the Bundle.
        new ParcelableField("bundle", Collections.emptySet(), Collections.emptySet(), 0) {
        }.writeToBundle(new MetadataBundle(1, null), bundle);

        assertTrue(bundle.getBoolean("starred"));
        assertTrue(bundle.containsKey("title"));
        assertNull(bundle.getString("title"));
        assertEquals(1, ((MetadataBundle) bundle.getParcelable("bundle")).a);
    }
}

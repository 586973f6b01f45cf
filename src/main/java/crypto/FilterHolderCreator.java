/*
 * Converts FilterHolder objects to and from a Parcel. Each of seven filter kinds has its own field
 * id from 1 to 7, and an int sits under id 1000. writeFilterHolder writes every slot and passes
 * flags down to each nested parcelable. createFromParcel reads each slot through the CREATOR of
 * that filter class. LogicalFilterCreator and NotFilterCreator in turn read their own fields with
 * FilterHolder.CREATOR, so a holder can contain filters that contain holders again.
 */
package crypto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.a$a;
import com.google.android.gms.drive.query.internal.ComparisonFilter;
import com.google.android.gms.drive.query.internal.FieldOnlyFilter;
import com.google.android.gms.drive.query.internal.FilterHolder;
import com.google.android.gms.drive.query.internal.HasFilter;
import com.google.android.gms.drive.query.internal.InFilter;
import com.google.android.gms.drive.query.internal.LogicalFilter;
import com.google.android.gms.drive.query.internal.MatchAllFilter;
import com.google.android.gms.drive.query.internal.NotFilter;

public final class FilterHolderCreator implements Parcelable.Creator {
    public static void writeFilterHolder(FilterHolder filterHolder, Parcel dest, int flags) {
        int start = ParcelWriter.beginObjectHeader(dest, 20293);
        ParcelWriter.writeParcelable(dest, 1, filterHolder.b, flags, false);
        // Id 1000 is written between ids 1 and 2. This works because the reader matches fields by
        // the id in each header, not by their position.
        ParcelWriter.writeInt(dest, 1000, filterHolder.a);
        ParcelWriter.writeParcelable(dest, 2, filterHolder.c, flags, false);
        ParcelWriter.writeParcelable(dest, 3, filterHolder.d, flags, false);
        ParcelWriter.writeParcelable(dest, 4, filterHolder.e, flags, false);
        ParcelWriter.writeParcelable(dest, 5, filterHolder.f, flags, false);
        ParcelWriter.writeParcelable(dest, 6, filterHolder.g, flags, false);
        ParcelWriter.writeParcelable(dest, 7, filterHolder.h, flags, false);
        ParcelWriter.finishObjectHeader(dest, start);
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        // Each slot stays null unless its id shows up, so the constructor receives null for every
        // filter kind that was never written, and versionCode stays 0 if id 1000 is absent.
        HasFilter hasFilter = null;
        LogicalFilter logicalFilter = null;
        InFilter inFilter = null;
        MatchAllFilter matchAllFilter = null;
        NotFilter notFilter = null;
        int end = com.google.android.gms.common.internal.safeparcel.a.a(source);
        FieldOnlyFilter fieldOnlyFilter = null;
        int versionCode = 0;
        ComparisonFilter comparisonFilter = null;
        while (source.dataPosition() < end) {
            int header = source.readInt();
            // the low 16 bits of the header hold the field id
            switch (0xffff & header) {
                // Ids 1 to 7 map in order to ComparisonFilter, FieldOnlyFilter, LogicalFilter,
                // NotFilter, InFilter, MatchAllFilter and HasFilter. Writer fields b through h
                // land in these slots by the same numbers, so renumbering one side requires
                // changing the other.
                case 1:
                    comparisonFilter = (ComparisonFilter) com.google.android.gms.common.internal.safeparcel.a.a(source, header, ComparisonFilter.CREATOR);
                    break;
                case 2:
                    fieldOnlyFilter = (FieldOnlyFilter) com.google.android.gms.common.internal.safeparcel.a.a(source, header, FieldOnlyFilter.CREATOR);
                    break;
                case 3:
                    logicalFilter = (LogicalFilter) com.google.android.gms.common.internal.safeparcel.a.a(source, header, LogicalFilter.CREATOR);
                    break;
                case 4:
                    notFilter = (NotFilter) com.google.android.gms.common.internal.safeparcel.a.a(source, header, NotFilter.CREATOR);
                    break;
                case 5:
                    inFilter = (InFilter) com.google.android.gms.common.internal.safeparcel.a.a(source, header, InFilter.CREATOR);
                    break;
                case 6:
                    matchAllFilter = (MatchAllFilter) com.google.android.gms.common.internal.safeparcel.a.a(source, header, MatchAllFilter.CREATOR);
                    break;
                case 7:
                    hasFilter = (HasFilter) com.google.android.gms.common.internal.safeparcel.a.a(source, header, HasFilter.CREATOR);
                    break;
                // The version id sits apart from the 1 to 7 filter range, so it never shares a
                // case with a filter slot.
                case 1000:
                    versionCode = com.google.android.gms.common.internal.safeparcel.a.e(source, header);
                    break;
                default:
                    com.google.android.gms.common.internal.safeparcel.a.b(source, header);
                    break;
            }
        }
        // If a slot's id repeats, only the last value read reaches the constructor. A position
        // past end means the final field overran, and no holder is returned.
        if (source.dataPosition() == end) {
            return new FilterHolder(versionCode, comparisonFilter, fieldOnlyFilter, logicalFilter, notFilter, inFilter, matchAllFilter, hasFilter);
        }
        throw new a$a("Overread allowed size end=" + end, source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new FilterHolder[size];
    }
}

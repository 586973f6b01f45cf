/*
 * Converts a com.google.android.gms.wearable.internal.v to and from a Parcel. createFromParcel
 * reads tagged fields up to an end position: field 1 goes into versionCode, field 2 into
 * intField2, and field 3 into an object built through m.CREATOR. writeToParcel writes value.a,
 * value.b and value.c under the same three numbers, so the reader and the writer must keep their
 * field numbers in step.
 */
package crypto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.a;
import com.google.android.gms.common.internal.safeparcel.a$a;

public final class CapabilityInfoParcelableCreator
	implements android.os.Parcelable.Creator
{

	public final Object createFromParcel(Parcel parcel)
	{
		com.google.android.gms.wearable.internal.m dataItem = null;
		int end = a.a(parcel);
		int intField2 = 0;
		int versionCode = 0;
		do
		{
			if (parcel.dataPosition() >= end)
			{
				break;
			}
			int header = parcel.readInt();
			// The field number is the header's low 16 bits, so a header whose low half is 2 fills
			// intField2 whatever its high bits hold; any other number is handed to a.b with the
			// header instead of being stored.
			switch (0xffff & header)
			{
			case 1:
				versionCode = a.e(parcel, header);
				break;

			case 2:
				intField2 = a.e(parcel, header);
				break;

			case 3:
				dataItem = (com.google.android.gms.wearable.internal.m)a.a(parcel, header, com.google.android.gms.wearable.internal.m.CREATOR);
				break;

			default:
				a.b(parcel, header);
				break;
			}
		} while (true);
		// The loop exits only once the position reaches end, so a mismatch here means a field read
		// past end, and a$a is thrown instead of a partly read object being returned.
		if (parcel.dataPosition() != end)
		{
			throw new a$a("Overread allowed size end=" + end, parcel);
		} else
		{
			// Fields that never appeared reach the constructor as 0, or as null for dataItem; a
			// repeated field number keeps its last value.
			return new com.google.android.gms.wearable.internal.v(versionCode, intField2, dataItem);
		}
	}

	public final Object[] newArray(int size)
	{
		return new com.google.android.gms.wearable.internal.v[size];
	}

	public static void writeToParcel(com.google.android.gms.wearable.internal.v value, Parcel parcel, int flags)
	{
		int headerPosition = ParcelWriter.beginObjectHeader(parcel, 20293);
		ParcelWriter.writeInt(parcel, 1, value.a);
		ParcelWriter.writeInt(parcel, 2, value.b);
		ParcelWriter.writeParcelable(parcel, 3, value.c, flags, false);
		ParcelWriter.finishObjectHeader(parcel, headerPosition);
	}
}

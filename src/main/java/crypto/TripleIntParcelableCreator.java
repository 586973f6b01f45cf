/*
 * Converts a com.google.android.gms.wearable.internal.p to and from a Parcel as three tagged int
 * fields. Field 1 becomes versionCode, 2 becomes intField2 and 3 becomes intField3, and the object
 * is built in that order. writeToParcel emits value.a, value.b and value.c under the same numbers,
 * so both sides must keep matching numbers.
 */
package crypto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.a;
import com.google.android.gms.common.internal.safeparcel.a$a;

public final class TripleIntParcelableCreator
	implements Parcelable.Creator
{

	public final Object createFromParcel(Parcel parcel)
	{
		int intField3 = 0;
		int end = a.a(parcel);
		int versionCode = 0;
		int intField2 = 0;
		do
		{
			if (parcel.dataPosition() >= end)
			{
				break;
			}
			int header = parcel.readInt();
			// Only the low 16 bits choose the field: a header whose low half is 3 fills intField3,
			// and any other unlisted number goes to a.b.
			switch (0xffff & header)
			{
			default:
				a.b(parcel, header);
				break;

			case 1:
				versionCode = a.e(parcel, header);
				break;

			case 2:
				intField2 = a.e(parcel, header);
				break;

			case 3:
				intField3 = a.e(parcel, header);
				break;
			}
		} while (true);
		if (parcel.dataPosition() != end)
		{
			throw new a$a("Overread allowed size end=" + end, parcel);
		} else
		{
			// Fields that never appeared stay 0, and a repeated field keeps its last value.
			return new com.google.android.gms.wearable.internal.p(versionCode, intField2, intField3);
		}
	}

	public final Object[] newArray(int size)
	{
		return new com.google.android.gms.wearable.internal.p[size];
	}

	public static void writeToParcel(com.google.android.gms.wearable.internal.p value, Parcel parcel)
	{
		int headerPosition = ParcelWriter.beginObjectHeader(parcel, 20293);
		ParcelWriter.writeInt(parcel, 1, value.a);
		ParcelWriter.writeInt(parcel, 2, value.b);
		ParcelWriter.writeInt(parcel, 3, value.c);
		ParcelWriter.finishObjectHeader(parcel, headerPosition);
	}
}

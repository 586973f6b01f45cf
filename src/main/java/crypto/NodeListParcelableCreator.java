/*
 * Converts a com.google.android.gms.wearable.internal.t to and from a Parcel. Field 1 is
 * versionCode, field 2 is an int, and field 3 is a list whose elements come from ai.CREATOR.
 * writeToParcel writes the list with writeTypedList and takes no flags.
 */
package crypto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.a;
import com.google.android.gms.common.internal.safeparcel.a$a;

import java.util.ArrayList;

public final class NodeListParcelableCreator
	implements Parcelable.Creator
{

	public final Object createFromParcel(Parcel parcel)
	{
		ArrayList entries = null;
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
			switch (0xffff & header)
			{
			case 1:
				versionCode = a.e(parcel, header);
				break;

			case 2:
				intField2 = a.e(parcel, header);
				break;

			case 3:
				// The list is assigned afresh, so if field 3 appears twice, the last copy wins.
				entries = a.c(parcel, header, com.google.android.gms.wearable.internal.ai.CREATOR);
				break;

			default:
				a.b(parcel, header);
				break;
			}
		} while (true);
		if (parcel.dataPosition() != end)
		{
			throw new a$a("Overread allowed size end=" + end, parcel);
		} else
		{
			// If field 3 never appears, entries is passed as null, not as an empty list.
			return new com.google.android.gms.wearable.internal.t(versionCode, intField2, entries);
		}
	}

	public final Object[] newArray(int size)
	{
		return new com.google.android.gms.wearable.internal.t[size];
	}

	public static void writeToParcel(com.google.android.gms.wearable.internal.t value, Parcel parcel)
	{
		int headerPosition = ParcelWriter.beginObjectHeader(parcel, 20293);
		ParcelWriter.writeInt(parcel, 1, value.a);
		ParcelWriter.writeInt(parcel, 2, value.b);
		ParcelWriter.writeTypedList(parcel, 3, value.c, false);
		ParcelWriter.finishObjectHeader(parcel, headerPosition);
	}
}

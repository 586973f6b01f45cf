package crypto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.a;
import com.google.android.gms.common.internal.safeparcel.a$a;

/**
 * Two ints and a nested m item; the item stays null when field 3 is missing.
 */
public final class CapabilityInfoParcelableCreator
	implements android.os.Parcelable.Creator
{

	public final Object createFromParcel(Parcel parcel)
	{
		com.google.android.gms.wearable.internal.m dataItem = null;
		int i = a.a(parcel);
		int j = 0;
		int k = 0;
		do
		{
			if (parcel.dataPosition() >= i)
			{
				break;
			}
			int l = parcel.readInt();
			switch (0xffff & l)
			{
			case 1:
				k = a.e(parcel, l);
				break;

			case 2:
				j = a.e(parcel, l);
				break;

			case 3:
				// The nested item is decoded by m.CREATOR within its own bounds.
				dataItem = (com.google.android.gms.wearable.internal.m)a.a(parcel, l, com.google.android.gms.wearable.internal.m.CREATOR);
				break;

			default:
				a.b(parcel, l);
				break;
			}
		} while (true);
		// Rejects a stream whose fields ran past the declared end.
		if (parcel.dataPosition() != i)
		{
			throw new a$a((new StringBuilder(37)).append("Overread allowed size end=").append(i).toString(), parcel);
		} else
		{
			return new com.google.android.gms.wearable.internal.v(k, j, dataItem);
		}
	}

	public final Object[] newArray(int i)
	{
		return new com.google.android.gms.wearable.internal.v[i];
	}

	/**
	 * Ids 1 to 3 here must match the reader's cases.
	 */
	public static void writeToParcel(com.google.android.gms.wearable.internal.v value, Parcel parcel, int i)
	{
		int j = ParcelWriter.beginObjectHeader(parcel, 20293);
		ParcelWriter.writeInt(parcel, 1, value.a);
		ParcelWriter.writeInt(parcel, 2, value.b);
		ParcelWriter.writeParcelable(parcel, 3, value.c, i, false);
		ParcelWriter.finishObjectHeader(parcel, j);
	}
}

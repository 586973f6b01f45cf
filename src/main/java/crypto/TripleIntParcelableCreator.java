package crypto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.a;
import com.google.android.gms.common.internal.safeparcel.a$a;

/**
 * Three int fields, ids 1 to 3, passed to the constructor in id order.
 */
public final class TripleIntParcelableCreator
	implements Parcelable.Creator
{

	public final Object createFromParcel(Parcel parcel)
	{
		int i = 0;
		int j = a.a(parcel);
		int k = 0;
		int l = 0;
		do
		{
			if (parcel.dataPosition() >= j)
			{
				break;
			}
			int field = parcel.readInt();
			// Case order is irrelevant; only the id in the low 16 bits selects the branch.
			switch (0xffff & field)
			{
			default:
				a.b(parcel, field);
				break;

			case 1:
				k = a.e(parcel, field);
				break;

			case 2:
				l = a.e(parcel, field);
				break;

			case 3:
				i = a.e(parcel, field);
				break;
			}
		} while (true);
		// Catches a read that ran past the end offset.
		if (parcel.dataPosition() != j)
		{
			throw new a$a((new StringBuilder(37)).append("Overread allowed size end=").append(j).toString(), parcel);
		} else
		{
			return new com.google.android.gms.wearable.internal.p(k, l, i);
		}
	}

	public final Object[] newArray(int i)
	{
		return new com.google.android.gms.wearable.internal.p[i];
	}

	/**
	 * Ids and order must stay in step with createFromParcel.
	 */
	public static void writeToParcel(com.google.android.gms.wearable.internal.p value, Parcel parcel)
	{
		int i = ParcelWriter.beginObjectHeader(parcel, 20293);
		ParcelWriter.writeInt(parcel, 1, value.a);
		ParcelWriter.writeInt(parcel, 2, value.b);
		ParcelWriter.writeInt(parcel, 3, value.c);
		ParcelWriter.finishObjectHeader(parcel, i);
	}
}

package crypto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.a;
import com.google.android.gms.common.internal.safeparcel.a$a;

/**
 * Two ints and one nested parcelable read through its own creator.
 */
public final class ChannelInfoParcelableCreator
	implements Parcelable.Creator
{

	public final Object createFromParcel(Parcel parcel)
	{
		com.google.android.gms.wearable.c item = null;
		// Offset at which this object's fields end.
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
			default:
				a.b(parcel, l);
				break;

			case 1:
				k = a.e(parcel, l);
				break;

			case 2:
				j = a.e(parcel, l);
				break;

			case 3:
				item = (com.google.android.gms.wearable.c)a.a(parcel, l, com.google.android.gms.wearable.c.CREATOR);
				break;
			}
		} while (true);
		// An overrun of the declared size is rejected instead of returning partial data.
		if (parcel.dataPosition() != i)
		{
			throw new a$a((new StringBuilder(37)).append("Overread allowed size end=").append(i).toString(), parcel);
		} else
		{
			return new com.google.android.gms.wearable.internal.r(k, j, item);
		}
	}

	public final Object[] newArray(int i)
	{
		return new com.google.android.gms.wearable.internal.r[i];
	}

	/**
	 * The flags argument goes to the nested value so it can honour write-return flags.
	 */
	public static void writeToParcel(com.google.android.gms.wearable.internal.r value, Parcel parcel, int i)
	{
		int j = ParcelWriter.beginObjectHeader(parcel, 20293);
		ParcelWriter.writeInt(parcel, 1, value.a);
		ParcelWriter.writeInt(parcel, 2, value.b);
		ParcelWriter.writeParcelable(parcel, 3, value.c, i, false);
		ParcelWriter.finishObjectHeader(parcel, j);
	}
}

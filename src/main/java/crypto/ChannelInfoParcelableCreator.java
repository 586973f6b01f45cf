/*
 * Converts a com.google.android.gms.wearable.internal.r to and from a Parcel. Field 1 is
 * versionCode, field 2 is an int, and field 3 is an object created through
 * com.google.android.gms.wearable.c.CREATOR. writeToParcel emits value.a, value.b and value.c
 * under those same numbers.
 */
package crypto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.a;
import com.google.android.gms.common.internal.safeparcel.a$a;

public final class ChannelInfoParcelableCreator
	implements Parcelable.Creator
{

	public final Object createFromParcel(Parcel parcel)
	{
		com.google.android.gms.wearable.c item = null;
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
			// Putting default first changes nothing, because Java matches case labels whatever
			// their order; any unknown field number goes to a.b with its header.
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
				item = (com.google.android.gms.wearable.c)a.a(parcel, header, com.google.android.gms.wearable.c.CREATOR);
				break;
			}
		} while (true);
		// The loop stops only once dataPosition reaches end, so any other position here means the
		// last field overran, and a$a is thrown.
		if (parcel.dataPosition() != end)
		{
			throw new a$a("Overread allowed size end=" + end, parcel);
		} else
		{
			// Missing fields stay 0 or null when passed to the constructor.
			return new com.google.android.gms.wearable.internal.r(versionCode, intField2, item);
		}
	}

	public final Object[] newArray(int size)
	{
		return new com.google.android.gms.wearable.internal.r[size];
	}

	public static void writeToParcel(com.google.android.gms.wearable.internal.r value, Parcel parcel, int flags)
	{
		int headerPosition = ParcelWriter.beginObjectHeader(parcel, 20293);
		ParcelWriter.writeInt(parcel, 1, value.a);
		ParcelWriter.writeInt(parcel, 2, value.b);
		ParcelWriter.writeParcelable(parcel, 3, value.c, flags, false);
		ParcelWriter.finishObjectHeader(parcel, headerPosition);
	}
}

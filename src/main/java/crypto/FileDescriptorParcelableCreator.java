package crypto;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.a;
import com.google.android.gms.common.internal.safeparcel.a$a;

/**
 * Two ints plus a ParcelFileDescriptor, which stays null when absent.
 */
public final class FileDescriptorParcelableCreator
	implements Parcelable.Creator
{

	public final Object createFromParcel(Parcel parcel)
	{
		ParcelFileDescriptor parcelfiledescriptor = null;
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
				// The descriptor is read through its own creator.
				parcelfiledescriptor = (ParcelFileDescriptor)a.a(parcel, l, ParcelFileDescriptor.CREATOR);
				break;
			}
		} while (true);
		// A read past the end offset is an error, not a partial object.
		if (parcel.dataPosition() != i)
		{
			throw new a$a((new StringBuilder(37)).append("Overread allowed size end=").append(i).toString(), parcel);
		} else
		{
			return new com.google.android.gms.wearable.internal.x(k, j, parcelfiledescriptor);
		}
	}

	public final Object[] newArray(int i)
	{
		return new com.google.android.gms.wearable.internal.x[i];
	}

	/**
	 * Flags are passed on so the descriptor writer can act on them.
	 */
	public static void writeToParcel(com.google.android.gms.wearable.internal.x value, Parcel parcel, int i)
	{
		int j = ParcelWriter.beginObjectHeader(parcel, 20293);
		ParcelWriter.writeInt(parcel, 1, value.a);
		ParcelWriter.writeInt(parcel, 2, value.b);
		ParcelWriter.writeParcelable(parcel, 3, value.c, i, false);
		ParcelWriter.finishObjectHeader(parcel, j);
	}
}

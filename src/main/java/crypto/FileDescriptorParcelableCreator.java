/*
 * Converts a com.google.android.gms.wearable.internal.x to and from a Parcel. Field 1 is
 * versionCode, field 2 is an int, and field 3 is a ParcelFileDescriptor made through its CREATOR.
 * writeToParcel writes value.a, value.b and value.c under the same numbers and passes flags on for
 * the descriptor.
 */
package crypto;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.a;
import com.google.android.gms.common.internal.safeparcel.a$a;

public final class FileDescriptorParcelableCreator
	implements Parcelable.Creator
{

	public final Object createFromParcel(Parcel parcel)
	{
		ParcelFileDescriptor fileDescriptor = null;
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
			// For example, a header whose low 16 bits equal 3 selects the descriptor case; the
			// high bits never affect which case is chosen.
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
				fileDescriptor = a.a(parcel, header, ParcelFileDescriptor.CREATOR);
				break;
			}
		} while (true);
		if (parcel.dataPosition() != end)
		{
			throw new a$a("Overread allowed size end=" + end, parcel);
		} else
		{
			// fileDescriptor is null when field 3 never appeared, and a repeated field keeps its
			// last value.
			return new com.google.android.gms.wearable.internal.x(versionCode, intField2, fileDescriptor);
		}
	}

	public final Object[] newArray(int size)
	{
		return new com.google.android.gms.wearable.internal.x[size];
	}

	public static void writeToParcel(com.google.android.gms.wearable.internal.x value, Parcel parcel, int flags)
	{
		int headerPosition = ParcelWriter.beginObjectHeader(parcel, 20293);
		ParcelWriter.writeInt(parcel, 1, value.a);
		ParcelWriter.writeInt(parcel, 2, value.b);
		ParcelWriter.writeParcelable(parcel, 3, value.c, flags, false);
		ParcelWriter.finishObjectHeader(parcel, headerPosition);
	}
}

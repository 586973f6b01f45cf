/*
 * Converts a com.google.android.gms.wearable.internal.m to and from a Parcel. Field numbers 1, 2,
 * 4 and 5 carry versionCode, a Uri, a Bundle and a byte array; number 3 is used on neither side.
 * writeToParcel takes these from dataItem.a, r_(), e() and c().
 */
package crypto;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.a;
import com.google.android.gms.common.internal.safeparcel.a$a;

public final class DataItemParcelableCreator
	implements Parcelable.Creator
{

	public final Object createFromParcel(Parcel parcel)
	{
		byte data[] = null;
		Bundle bundle = null;
		Uri uri = null;
		int end = a.a(parcel);
		int versionCode = 0;
		do
		{
			if (parcel.dataPosition() >= end)
			{
				break;
			}
			int header = parcel.readInt();
			// A field numbered 3, or any other unlisted number, falls to default and is passed to
			// a.b.
			switch (0xffff & header)
			{
			case 1:
				versionCode = a.e(parcel, header);
				break;

			case 2:
				uri = a.a(parcel, header, Uri.CREATOR);
				break;

			case 4:
				bundle = a.n(parcel, header);
				break;

			case 5:
				data = a.o(parcel, header);
				break;

			default:
				a.b(parcel, header);
				break;
			}
		} while (true);
		// Reaching this point with dataPosition beyond end means the last field overran, so a$a is
		// thrown.
		if (parcel.dataPosition() != end)
		{
			throw new a$a("Overread allowed size end=" + end, parcel);
		} else
		{
			// Missing fields reach the constructor as null, or as 0 for versionCode.
			return new com.google.android.gms.wearable.internal.m(versionCode, uri, bundle, data);
		}
	}

	public final Object[] newArray(int size)
	{
		return new com.google.android.gms.wearable.internal.m[size];
	}

	public static void writeToParcel(com.google.android.gms.wearable.internal.m dataItem, Parcel parcel, int flags)
	{
		int headerPosition = ParcelWriter.beginObjectHeader(parcel, 20293);
		ParcelWriter.writeInt(parcel, 1, dataItem.a);
		ParcelWriter.writeParcelable(parcel, 2, dataItem.r_(), flags, false);
		ParcelWriter.writeBundle(parcel, 4, dataItem.e());
		ParcelWriter.writeByteArray(parcel, 5, dataItem.c());
		ParcelWriter.finishObjectHeader(parcel, headerPosition);
	}
}

package crypto;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.a;
import com.google.android.gms.common.internal.safeparcel.a$a;

/**
 * Reads the data item's version, uri, bundle and payload; id 3 is never read, so it is skipped
 * like any unknown field.
 */
public final class DataItemParcelableCreator
	implements Parcelable.Creator
{

	public final Object createFromParcel(Parcel parcel)
	{
		byte data[] = null;
		Bundle bundle = null;
		Uri uri = null;
		int i = a.a(parcel);
		int j = 0;
		do
		{
			if (parcel.dataPosition() >= i)
			{
				break;
			}
			int k = parcel.readInt();
			switch (0xffff & k)
			{
			case 1:
				j = a.e(parcel, k);
				break;

			case 2:
				uri = (Uri)a.a(parcel, k, Uri.CREATOR);
				break;

			case 4:
				bundle = a.n(parcel, k);
				break;

			case 5:
				data = a.o(parcel, k);
				break;

			default:
				a.b(parcel, k);
				break;
			}
		} while (true);
		// A position past the end offset means a field overran the object.
		if (parcel.dataPosition() != i)
		{
			throw new a$a((new StringBuilder(37)).append("Overread allowed size end=").append(i).toString(), parcel);
		} else
		{
			return new com.google.android.gms.wearable.internal.m(j, uri, bundle, data);
		}
	}

	public final Object[] newArray(int i)
	{
		return new com.google.android.gms.wearable.internal.m[i];
	}

	public static void writeToParcel(com.google.android.gms.wearable.internal.m dataItem, Parcel parcel, int i)
	{
		// Id 3 is left unwritten, matching the reader.
		int j = ParcelWriter.beginObjectHeader(parcel, 20293);
		ParcelWriter.writeInt(parcel, 1, dataItem.a);
		// The flags argument is passed through to the nested Uri.
		ParcelWriter.writeParcelable(parcel, 2, dataItem.r_(), i, false);
		ParcelWriter.writeBundle(parcel, 4, dataItem.e());
		ParcelWriter.writeByteArray(parcel, 5, dataItem.c());
		ParcelWriter.finishObjectHeader(parcel, j);
	}
}

/*
 * Converts a DataItemAssetParcelable to and from a Parcel. Field 1 is versionCode, and fields 2
 * and 3 are the strings assetId and assetKey. writeToParcel writes field 2 from asset.q_() and
 * field 3 from asset.c(). It takes no flags, because no nested parcelable is written.
 */
package crypto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.a;
import com.google.android.gms.common.internal.safeparcel.a$a;
import com.google.android.gms.wearable.internal.DataItemAssetParcelable;

public final class DataItemAssetParcelableCreator implements Parcelable.Creator
{
	public final Object createFromParcel(Parcel parcel)
	{
		String assetId = null;
		int end = a.a(parcel);
		int versionCode = 0;
		String assetKey = null;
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
				assetId = a.l(parcel, header);
				break;

			case 3:
				assetKey = a.l(parcel, header);
				break;

			default:
				a.b(parcel, header);
				break;
			}
		} while (true);
		// The loop exits only once the position reaches end, so a mismatch here means a field read
		// past end, which throws a$a.
		if (parcel.dataPosition() != end)
		{
			throw new a$a("Overread allowed size end=" + end, parcel);
		} else
		{
			// Arguments go in the order versionCode, assetId, assetKey; strings that never
			// appeared stay null.
			return new DataItemAssetParcelable(versionCode, assetId, assetKey);
		}
	}

	public final Object[] newArray(int size)
	{
		return new DataItemAssetParcelable[size];
	}

	public static void writeToParcel(DataItemAssetParcelable asset, Parcel parcel)
	{
		int headerPosition = ParcelWriter.beginObjectHeader(parcel, 20293);
		ParcelWriter.writeInt(parcel, 1, asset.a);
		ParcelWriter.writeString(parcel, 2, asset.q_(), false);
		ParcelWriter.writeString(parcel, 3, asset.c(), false);
		ParcelWriter.finishObjectHeader(parcel, headerPosition);
	}
}

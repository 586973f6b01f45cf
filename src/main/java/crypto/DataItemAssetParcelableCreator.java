package crypto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.a;
import com.google.android.gms.common.internal.safeparcel.a$a;
import com.google.android.gms.wearable.internal.DataItemAssetParcelable;

/**
 * Rebuilds a DataItemAssetParcelable from a safe-parcel stream of tagged fields; unknown tags are
 * skipped so newer writers stay readable.
 */
public final class DataItemAssetParcelableCreator implements Parcelable.Creator
{
	public final Object createFromParcel(Parcel parcel)
	{
		String assetId = null;
		// End offset of this object's payload; reading stops there.
		int i = a.a(parcel);
		int j = 0;
		String assetKey = null;
		do
		{
			if (parcel.dataPosition() >= i)
			{
				break;
			}
			int k = parcel.readInt();
			// The low 16 bits of the header carry the field id.
			switch (0xffff & k)
			{
			case 1:
				j = a.e(parcel, k);
				break;

			case 2:
				assetId = a.l(parcel, k);
				break;

			case 3:
				assetKey = a.l(parcel, k);
				break;

			default:
				// Skips an unknown field by its declared size.
				a.b(parcel, k);
				break;
			}
		} while (true);
		// Ending anywhere but the exact end offset means a field ran past the object's bounds.
		if (parcel.dataPosition() != i)
		{
			throw new a$a((new StringBuilder(37)).append("Overread allowed size end=").append(i).toString(), parcel);
		} else
		{
			return new DataItemAssetParcelable(j, assetId, assetKey);
		}
	}

	public final Object[] newArray(int i)
	{
		return new DataItemAssetParcelable[i];
	}

	/**
	 * Field ids must match those read in createFromParcel.
	 */
	public static void writeToParcel(DataItemAssetParcelable dataitemassetparcelable, Parcel parcel)
	{
		// Returns the header position, which finishObjectHeader needs to back-fill the length.
		int i = ParcelWriter.beginObjectHeader(parcel, 20293);
		ParcelWriter.writeInt(parcel, 1, ((DataItemAssetParcelable) (dataitemassetparcelable)).a);
		ParcelWriter.writeString(parcel, 2, ((DataItemAssetParcelable) (dataitemassetparcelable)).q_(), false);
		ParcelWriter.writeString(parcel, 3, ((DataItemAssetParcelable) (dataitemassetparcelable)).c(), false);
		ParcelWriter.finishObjectHeader(parcel, i);
	}
}

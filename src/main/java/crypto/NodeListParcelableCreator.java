package crypto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.a;
import com.google.android.gms.common.internal.safeparcel.a$a;

import java.util.ArrayList;

/**
 * Two ints plus a typed list of ai entries; the list stays null if field 3 is absent.
 */
public final class NodeListParcelableCreator
	implements Parcelable.Creator
{

	public final Object createFromParcel(Parcel parcel)
	{
		ArrayList arraylist = null;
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
				// Each list element is built with ai.CREATOR.
				arraylist = a.c(parcel, l, com.google.android.gms.wearable.internal.ai.CREATOR);
				break;

			default:
				a.b(parcel, l);
				break;
			}
		} while (true);
		// Reading must stop exactly at the end offset.
		if (parcel.dataPosition() != i)
		{
			throw new a$a((new StringBuilder(37)).append("Overread allowed size end=").append(i).toString(), parcel);
		} else
		{
			return new com.google.android.gms.wearable.internal.t(k, j, arraylist);
		}
	}

	public final Object[] newArray(int i)
	{
		return new com.google.android.gms.wearable.internal.t[i];
	}

	public static void writeToParcel(com.google.android.gms.wearable.internal.t value, Parcel parcel)
	{
		int i = ParcelWriter.beginObjectHeader(parcel, 20293);
		ParcelWriter.writeInt(parcel, 1, value.a);
		ParcelWriter.writeInt(parcel, 2, value.b);
		// The false argument means a null list writes no field at all.
		ParcelWriter.writeTypedList(parcel, 3, value.c, false);
		ParcelWriter.finishObjectHeader(parcel, i);
	}
}

/*
 * Reads one holder row as an asset from its asset_id and asset_key columns; freeze passes this ref
 * to a new DataItemAssetEntity.
 */
package crypto;

import com.google.android.gms.common.data.DataHolder;

public final class DataItemAssetRef extends DataHolderRef
	implements DataItemAssetInfo
{

	public DataItemAssetRef(DataHolder dataHolder, int row)
	{
		super(dataHolder, row);
	}

	public final String getAssetId()
	{
		return getString("asset_id");
	}

	public final String getAssetKey()
	{
		return getString("asset_key");
	}

	public final Object freeze()
	{
		return new DataItemAssetEntity(this);
	}
}

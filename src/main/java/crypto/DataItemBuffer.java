package crypto;

import android.net.Uri;

import com.google.android.gms.common.data.DataHolder;

import java.util.HashMap;
import java.util.Map;

/**
 * A data item over count rows of the same holder, each row also carrying one of its assets.
 */
public final class DataItemBuffer extends DataHolderRef
	implements DataItemInfo
{

	/**
	 * Number of rows, counting from row, that are scanned for assets.
	 */
	private final int count;

	public DataItemBuffer(DataHolder dataHolder, int row, int rowCount)
	{
		super(dataHolder, row);
		count = rowCount;
	}

	/**
	 * Maps each asset key to its ref for rows row through row+count-1 and skips null keys; if a
	 * key repeats, the later row wins. For example, row 4 with count 3 scans rows 4, 5 and 6, and
	 * a count of 0 gives an empty map.
	 */
	public final Map getAssetMap()
	{
		HashMap assets = new HashMap(count);
		for (int i = 0; i < count; i++)
		{
			DataItemAssetRef assetRef = new DataItemAssetRef(dataHolder, row + i);
			if (assetRef.getAssetKey() != null)
			{
				assets.put(assetRef.getAssetKey(), assetRef);
			}
		}

		return assets;
	}

	public final byte[] getData()
	{
		return getByteArray("data");
	}

	public final Uri getUri()
	{
		return Uri.parse(getString("path"));
	}

	public final Object freeze()
	{
		return new DataItemEntity(this);
	}
}

/*
 * AdChooser registers this with the current online properties. On completion it rereads every
 * entry's weight for the chooser's ad set, so later picks use the new values.
 */
package crypto;

import java.util.List;

final class AdChooserRefresher implements Callback
{
	final AdChooser chooser;
	AdChooserRefresher(AdChooser chooser)
	{
		this.chooser = chooser;
	}
	@Override
	public final void onComplete() 
	{
		for (WeightedAdEntry entry : (List<WeightedAdEntry>) chooser.entries)
		{
			entry.updateWeight(chooser.adSet);
		}
	}
}

/*
 * Pairs a chooser item with a weight read from online properties under key, falling back to
 * defaultWeight. updateWeight rereads it for a given ad set.
 */
package crypto;

import dk.lantevik.ads.AdSet;

final class WeightedAdEntry
{
	int weight;
	final Object item;
	final int defaultWeight;
	final String key;
	
	public WeightedAdEntry(Object item, String key, int defaultWeight, AdSet adSet) 
	{
		this.item = item;
		this.defaultWeight = defaultWeight;
		this.key = key;
		updateWeight(adSet);
		
	}
	
	final void updateWeight(AdSet adSet)
	{
		this.weight = AdSettings.getIntSetting(adSet, key, defaultWeight);
		
		if (Logger.verboseLogging)
		{
			Logger.error("FourPixels", "AdSet+", adSet + ": Interstitial Weight ", weight + ", ", item.toString());
		}
	}

}

package crypto;

import android.os.SystemClock;

import com.google.common.collect.Lists;

import dk.lantevik.ads.AdSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Keeps weighted ad entries and hands back their items in a random order biased by weight. It
 * registers itself for online property updates so that the weights can be refreshed.
 */
public final class AdChooser
{
	final List entries=new ArrayList();
	private final Random random;
	final AdSet adSet;
	
	public AdChooser(AdSet adSet)
	{
		this.adSet=adSet;
		// The seed is taken from uptime, so the pick order differs between runs.
		random=new Random(SystemClock.uptimeMillis());
		
		OnlineProperties properties = OnlineProperties.current;
		AdChooserRefresher adChooserRefresher = new AdChooserRefresher(this);
		// The refresher re-reads every entry's weight when the online properties finish loading.
		properties.addListener(adChooserRefresher);
	}

	/**
	 * The weight is read right away from the online setting for key, falling back to
	 * defaultWeight.
	 */
	public final void addEntry(Object item, String key, int defaultWeight)
	{
		WeightedAdEntry weightedAdEntry = new WeightedAdEntry(item, key, defaultWeight, adSet);
		entries.add(weightedAdEntry);
	}
	
	public final List getItems()
	{
		List result = new ArrayList();
		
		for (int i = 0; i < entries.size(); i++) 
		{
			WeightedAdEntry entry = (WeightedAdEntry) entries.get(i);
			result.add(entry.item);
		}
		
		return result;
	}

	/**
	 * Returns all items in random order, each pick weighted by the
	 * current weights of the remaining entries.
	 * 
	 * @return freshly allocated list of items
	 */
	
	public final List pickInWeightedOrder()
	{
		// Entries are mutated here without locking, so this must run on the UI thread.
		ThreadChecks.assertUiThread();
		int length = entries.size();
		// Entries are removed from this working copy as they are picked; entries itself stays
		// intact.
		List items = Lists.newArrayList(entries);
		
		for (WeightedAdEntry entry : (List<WeightedAdEntry>) items)
		{
			entry.updateWeight(adSet);
		}

		List result = Lists.newArrayListWithCapacity(length);
		
    	// Each pass picks one item from those that remain. For example, weights 3 and 1 give the
    	// first item a 3/4 chance of coming first.
    	nextSlot: for (int j=0; j<length; ++j) 
		{
    		float total=0;
    		
    		for (int i=0; i<items.size(); i++)
			{
    			WeightedAdEntry item = (WeightedAdEntry) items.get(i);
				
				if (item.weight<0)
				{
					throw new IllegalStateException("negative weight not allowed");
				}
				total += item.weight;
			}
			// If all remaining weights are zero, threshold is 0 and the first entry matches, since 0
			// >= 0.
			float threshold = (total)*random.nextFloat();
			float sum=0;

			for (int i=0; i<items.size(); i++)
			{
				WeightedAdEntry item = (WeightedAdEntry) items.get(i);
				sum+= item.weight;
				if (sum>=threshold)
				{
					result.add(((WeightedAdEntry)items.get(i)).item);
					items.remove(i);
					continue nextSlot;
				}
			}

    		// This is reached only if rounding leaves sum below threshold.
    		throw new IllegalStateException("Unable to select random weigthed number, input array size: "+items.size());
		}
    	
    	
    	return result;
	}
	
}

/*
 * Supplies an AdViewHandler with an AdChooser built for one parent view, ad set, size, mode and
 * placement.
 */
package crypto;

import android.view.ViewGroup;

import dk.lantevik.ads.AdSet;
import dk.lantevik.ads.AdSize;

public interface AdChooserFactory
{
	AdChooser createChooser(ViewGroup parent, AdSet adSet, AdSize size, boolean kidsMode, String placement);
}

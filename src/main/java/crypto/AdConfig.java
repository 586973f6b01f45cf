/*
 * Holds what one ad manager is built from: an id, the primary and fallback chooser factories, a
 * kids-mode flag and a list of banner layout params. The list starts empty, and the manager's
 * constructor calls addDefaultParams only when nothing was added before it.
 */
package crypto;

import android.widget.RelativeLayout;

import com.google.common.collect.Lists;

import java.util.ArrayList;

public final class AdConfig {
    public final String id;
    public final AdChooserFactory primary;
    public final AdChooserFactory fallback;

    public final boolean kidsMode;
    /**
     * Raw list sized for two entries and passed as it is to the banner view handler in loadAds, so
     * entries must be added before ads are loaded.
     */
    public final ArrayList layoutParams = Lists.newArrayListWithCapacity(2);

    public AdConfig(String id, AdChooserFactory primary, AdChooserFactory fallback, boolean kidsMode) {
        this.id = id;
        this.primary = primary;
        this.fallback = fallback;
        this.kidsMode = kidsMode;
    }

    public void addDefaultParams() {
        // Wraps content in both directions, aligned to the parent bottom and centred horizontally.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.add(params);
    }
}

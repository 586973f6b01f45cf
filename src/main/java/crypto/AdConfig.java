package crypto;

import android.widget.RelativeLayout;

import com.google.common.collect.Lists;

import java.util.ArrayList;

/**
 * Ad setup for one screen: primary and fallback chooser factories plus banner layout parameters.
 */
public final class AdConfig {
    public final String id;
    public final AdChooserFactory primary;
    public final AdChooserFactory fallback;

    public final boolean kidsMode;
    public final ArrayList layoutParams = Lists.newArrayListWithCapacity(2);

    public AdConfig(String id, AdChooserFactory primary, AdChooserFactory fallback, boolean kidsMode) {
        this.id = id;
        this.primary = primary;
        this.fallback = fallback;
        this.kidsMode = kidsMode;
    }

    public void addDefaultParams() {
        // Wraps content in both directions, aligned to the parent bottom (rule 12) and centred
        // horizontally (rule 14).
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
        params.addRule(12);
        params.addRule(14);
        layoutParams.add(params);
    }
}

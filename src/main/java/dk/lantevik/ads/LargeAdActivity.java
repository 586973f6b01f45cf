/*
 * Full-screen activity that shows the shared large banner ad inside one of three layouts. onCreate
 * closes at once unless the ad manager and settings are ready. Otherwise it builds the event key
 * from the intent's event name plus the current ad set's suffix, computes an optional duration and
 * picks the layout and close-button margin from the adBtnPlace setting. onStart moves the static
 * banner's view into adParent, shows the first ad that has not failed, attaches close listeners
 * and logs an event. onStop hides the banner and empties adParent again.
 */
package dk.lantevik.ads;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.common.base.Optional;

import crypto.AdManager;
import crypto.AdManager2;
import crypto.AdSettings;
import crypto.AdView;
import crypto.CrashHandler;
import crypto.EventData;
import crypto.EventLogger;
import crypto.IdResources;
import crypto.LargeAdCloseListener;
import crypto.LargeAdCloseXListener;
import crypto.LargeAdFullListener;
import crypto.LayoutResources;
import crypto.MathUtils;
import crypto.ReloadPolicy;

import dk.lantevik.androidapi5.SystemFeatures;
import dk.lantevik.resources.SettingsHolder;
import dk.lantevik.views.GameActivity;

import java.util.List;

public class LargeAdActivity extends GameActivity {
    private ViewGroup adParent;
    private String eventName;
    private String eventKey;
    private int durationSeconds;
    private boolean hasDuration;
    /**
     * Static, so every instance shares it: each onStart overwrites it, and onStop hides whatever
     * banner it holds at that moment.
     */
    private static AdManager2 largeBanner;

    /**
     * Number of layout variants; the adBtnPlace setting is reduced modulo this value to choose
     * one.
     */
    public static int placementCount = 3;
    /**
     * Upper bound for the close-button margin in dp when a negative placement's magnitude is at
     * least placementCount.
     */
    public static int maxScale = 10;
    /**
     * Fallback handed to getIntSetting when adBtnPlace is not set.
     */
    public static int defaultPlacement = 1;
    /**
     * onStop only touches the banner and adParent when this is true.
     */
    private boolean adShown;

    public static String getEventKey(LargeAdActivity activity) {
        return activity.eventKey;
    }

    public static int getDuration(LargeAdActivity activity) {
        return activity.durationSeconds;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Exits before any layout is set or extras are read, so adParent stays null for this
        // instance.
        if(AdManager.instance == null || !SettingsHolder.isInitialized()) {
            finish();
            return;
        }

        Bundle extras = getIntent().getExtras();
        AdSet adSet = AdManager.currentAdSet();
        eventName = extras.getString("EvNm");
        eventKey = eventName + adSet.getSubmitEventName();
        hasDuration = extras.getBoolean("dur");
        if(hasDuration) {
            // Time since the interstitial last loaded, converted by ReloadPolicy and rounded down
            // to an even number; if it returns 7, then 7 / 2 * 2 gives 6.
            durationSeconds = ReloadPolicy.toClampedSeconds(
                    SystemClock.uptimeMillis() - AdManager.instance.interstitialHandler.lastLoadTime
            ) / 2 * 2;
        } else {
            // -1 is what gets logged as the duration when the intent does not ask for one.
            durationSeconds = -1;
        }

        int placement = AdSettings.getIntSetting(adSet, "adBtnPlace", LargeAdActivity.defaultPlacement);
        // Math.abs lets negative settings pick a layout too: -4 gives 4 % 3 = 1, the "above"
        // layout. Integer.MIN_VALUE stays negative under Math.abs, gives a negative remainder and
        // lands in the default case.
        switch(Math.abs(placement) % LargeAdActivity.placementCount) {
            default:
            case 0:
                setContentView(LayoutResources.largeadinterstitial);
                break;
            case 1:
                setContentView(LayoutResources.largeadinterstitial_above);
                break;
            case 2:
                setContentView(LayoutResources.largeadinterstitial_below);
                break;
        }
        this.adParent = (ViewGroup) findViewById(IdResources.adparent);
        Button closeButton = (Button) findViewById(IdResources.btnAdClose);
        closeButton.setOnClickListener(new LargeAdCloseListener(this));
        String url = AdManager.instance.config.id;
        ((Button) findViewById(IdResources.btnAdRemove)).setOnClickListener(
                new LargeAdFullListener(this, url)
        );
        // A negative placement also sets the close button's margin. Magnitudes below
        // placementCount use 5 dp, and larger ones use magnitude / placementCount clamped with
        // bounds 1 and maxScale: -4 gives 4 / 3 = 1 dp, and -40 gives 13, clamped to 10.
        if(placement < 0) {
            int realPlacement = Math.abs(placement);
            int marginDp = realPlacement < LargeAdActivity.placementCount ? 5 :
                            MathUtils.clamp(
                                    realPlacement / LargeAdActivity.placementCount,
                                    1,
                                    LargeAdActivity.maxScale
                            );
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) closeButton.getLayoutParams();
            // Converts dp to pixels; the cast truncates, so 5 dp at density 1.5 becomes 7 px.
            int margin = (int) (marginDp * getResources().getDisplayMetrics().density);
            params.setMargins(margin, margin, margin, margin);
        }
    }

    /* (non-Javadoc)
      * @see dk.lantevik.views.GameActivity#initLayout()
      */
    @Override
    protected final void initLayout() {

    }

    /* (non-Javadoc)
     * @see android.app.Activity#onStart()
     */
    @Override
    public void onStart() {
        super.onStart();
        AdManager manager = AdManager.instance;
        if(!AdManager.isAdsReady() || !manager.isActive()) {
            finish();
            return;
        }
        // Set before the null check below, so onStop still empties adParent when the banner turns
        // out to be missing.
        adShown = true;
        LargeAdActivity.largeBanner = manager.getLargeBanner();
        if(LargeAdActivity.largeBanner == null) {
            CrashHandler.reportException(
                    new IllegalStateException(
                            "LargeAdViewHandler null in LargeAdActivity, but " +  AdManager.isAdsReady() + "," + manager.isActive()
                    )
            );
            finish();
            return;
        }
        try {
            // Moves the shared banner into this layout; onStop removes it again. Android's addView
            // throws IllegalStateException if the view still has another parent, which the catch
            // reports before finishing.
            adParent.addView(LargeAdActivity.largeBanner.parent);
            AdManager2 largeAdView = LargeAdActivity.largeBanner;
            largeAdView.reloadFailed();
            AdView adView = null;
            List<AdView> adList = largeAdView.adGroup.getItems();
            // Takes the first ad in group order that has not failed. If every ad has failed or the
            // list is empty, the banner is hidden instead of shown.
            for(int i = 0; i < adList.size(); i++) {
                AdView el = adList.get(i);
                if(!el.isFailed()) {
                    adView = el;
                    break;
                }
            }
            if(adView == null) {
                // Cancel
                largeAdView.hide();
                largeAdView.reloadFailed();
            } else {
                // Start it
                adView.show(eventName);
                largeAdView.pendingAd = Optional.of(adView);
                largeAdView.parent.setVisibility(View.VISIBLE); //make this visible when we've loaded the real ads
            }
            // Set in both branches; onStop hides the banner only while this flag is true and then
            // clears it.
            largeAdView.started = true;

            // Register events
            LargeAdCloseXListener listener = new LargeAdCloseXListener(this);
            // Every ad in the banner gets the listener, not only the one that was shown.
            for(AdView iteratedView : LargeAdActivity.largeBanner.ads) {
                iteratedView.setOnClickListener(listener);
            }

            // Event name is app name + "Ad" + eventKey + "_PrsX", with count 1 and the duration,
            // which is -1 when none was requested.
            EventLogger.silentLogger.logEventData(
                    new EventData(EventLogger.getAppName() + "Ad" + eventKey + "_" + "PrsX", 1, durationSeconds),
                    10
            );
        } catch (IllegalStateException e) {
            CrashHandler.reportException(e);
            finish();
        }
    }

    /* (non-Javadoc)
     * @see android.app.Activity#onPause()
     */
    @Override
    public void onPause() {
        super.onPause();
    }

	/* (non-Javadoc)
     * @see android.app.Activity#onResume()
	 */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        AdSet adSet = AdManager.currentAdSet();
        // super.onBackPressed is never called. On a touch device, back does nothing unless
        // adLargeBack is nonzero, while a device reported without a touchscreen can always leave.
        boolean realTouch = SystemFeatures.hasSystemFeature(this, "android.hardware.touchscreen", true);
        if(!realTouch || AdSettings.getIntSetting(adSet, "adLargeBack", 0) != 0) {
            finish();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The banner is static and may still be started by this instance, so it is hidden and
        // flagged stopped before its views are removed.
        if(adShown) {
            if(LargeAdActivity.largeBanner != null && LargeAdActivity.largeBanner.started) {
                LargeAdActivity.largeBanner.hide();
                LargeAdActivity.largeBanner.started = false;
            }
            adParent.removeAllViews();
        }
    }

	/* (non-Javadoc)
     * @see android.app.Activity#onDestroy()
	 */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}

package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSizes;

/**
 * Stand-in for the ads SDK's banner view (the ad service is not rebuilt): an empty view of the
 * requested size. A load never fills: after the call returns, the listener gets
 * onAdFailedToLoad(ERROR_CODE_NO_FILL) on the main looper, so the game shows its own ad instead.
 */
public final class PublisherAdView extends View {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdSizes[] adSizes = new AdSizes[0];
    private AdListener listener;

    public PublisherAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSizes(AdSizes... adSizes) {
        this.adSizes = adSizes;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Loads an ad: answers "no fill" asynchronously. */
    public void a(AdRequest request) {
        final AdListener target = listener;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (target != null) {
                    target.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    /** Resume. */
    public void b() {
    }

    /** Pause. */
    public void c() {
    }

    /** Destroy: drops pending answers. */
    public void a() {
        mainHandler.removeCallbacksAndMessages(null);
        listener = null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        AdSizes size = adSizes.length > 0 ? adSizes[0] : AdSizes.BANNER;
        setMeasuredDimension((int) (size.width * density), (int) (size.height * density));
    }
}

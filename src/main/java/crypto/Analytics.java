/*
 * Forwards analytics events to the Google Analytics default tracker on release builds above SDK 8,
 * and sends any failure while sending to the crash reporter instead of throwing it.
 */
package crypto;

import android.content.Context;

import com.google.analytics.tracking.android.GoogleAnalytics;

public final class Analytics {

	public static Context appContext;

	public static void trackEvent(final String category, final String action, final String label, final long value,
			final Context context) {
		if (isAnalyticsEnabled()) {
			try {
				GoogleAnalytics.getInstance(context).getDefaultTracker().sendEvent(category, action, label, value);
			} catch (final Exception e) {
				CrashHandler.reportException(e);
			}
		}
	}

	public static boolean isAnalyticsEnabled() {
		return !AppInfo.current.debugBuild && SdkVersion.SDK_VERSION > 8;
	}


}

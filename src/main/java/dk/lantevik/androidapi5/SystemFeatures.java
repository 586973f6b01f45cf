package dk.lantevik.androidapi5;

import android.content.Context;

import crypto.SdkVersion;

/**
 * PackageManager.hasSystemFeature exists from API 5; below it the given default is returned.
 */
public class SystemFeatures {
	public static boolean hasSystemFeature(Context context, String feature, boolean defaultValue) {
		// From API 5, a feature name the system does not know gives false, not the default.
		if(SdkVersion.SDK_VERSION >= 5) {
			return context.getPackageManager().hasSystemFeature(feature);
		}
		return defaultValue;
	}
}

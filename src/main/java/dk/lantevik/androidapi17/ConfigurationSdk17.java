/*
 * Static setter for Configuration.densityDpi, a field added in API 17.
 */
package dk.lantevik.androidapi17;

import android.content.res.Configuration;

public class ConfigurationSdk17 {
	public static void setDensityDpi(Configuration config, int densityDpi) {
		config.densityDpi = densityDpi;
	}
}

/*
 * Static setters for the Configuration screen size fields in dp, which exist only from API 13.
 */
package dk.lantevik.androidapi13;

import android.content.res.Configuration;

public class ConfigurationSdk13 {
	public static void setScreenWidthDp(Configuration config, int widthDp) {
		config.screenWidthDp = widthDp;
	}

	public static void setScreenHeightDp(Configuration config, int heightDp) {
		config.screenHeightDp = heightDp;
	}
}

/*
 * Returns the device maker's name from Build.MANUFACTURER.
 */
package dk.lantevik.androidapi4;

import android.os.Build;

public class BuildSdk4 {
	public static String getBuildManufacturer() {
		return Build.MANUFACTURER;
	}
}

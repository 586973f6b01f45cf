/*
 * Static getter and setter for DisplayMetrics.densityDpi, the screen density in dots per inch.
 */
package dk.lantevik.androidapi4;

import android.util.DisplayMetrics;

public class DisplayMetricsSdk4 {
	public static int getDensityDpi(DisplayMetrics metrics) {
		return metrics.densityDpi;
	}

	public static void setDensityDpi(DisplayMetrics metrics, int densityDpi) {
		metrics.densityDpi = densityDpi;
	}
}

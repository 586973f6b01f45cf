/*
 * Keeps process-wide screen size, drawing-surface size and density as static state.
 * updateFromDisplay reads the screen size and density from an Android Display, marks the class
 * initialised, then takes the surface size from saved preferences, falling back to the screen
 * size. setSurfaceSize stores a new surface size and writes it to the same preference keys, so a
 * later updateFromDisplay restores it. The width and height getters return the surface size, not
 * the screen size.
 */
package crypto;

import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;

import dk.lantevik.resources.SettingsHolder;

public final class DisplayMetricsManager
{
	public static Size screenSize = new Size();
	/* Note: surface size can differ from screen size. */
	public static Size surfaceSize = new Size();

	public static float density = 1;
	/**
	 * Volatile so that getDensity on another thread sees the flag once updateFromDisplay has set
	 * it.
	 */
	public static volatile boolean initialised = false;

	public static synchronized void updateFromDisplay(final Display display)
	{
		final DisplayMetrics dMetrics = new DisplayMetrics();
		display.getMetrics(dMetrics);

		storeSize(dMetrics.widthPixels, dMetrics.heightPixels, screenSize, "display");

		density = dMetrics.density;

		initialised = true;

		final PreferenceStore preferences = SettingsHolder.getInstance();
		final int width = preferences.getInt("DisplayWidth", screenSize.width);
		final int height = preferences.getInt("DisplayHeight", screenSize.height);

		// Set directly rather than through storeSize, so a saved pair is kept exactly as saved.
		surfaceSize.set(width, height);
	}

	public static synchronized void setSurfaceSize(final int width, final int height)
	{
		storeSize(width, height, surfaceSize, "surface");

		SettingsHolder.getInstance().putInt("DisplayWidth", surfaceSize.width);
		SettingsHolder.getInstance().putInt("DisplayHeight", surfaceSize.height);
	}

	/**
	 * Stores the larger value as width: 800x480 is kept as it is, while 480x800 becomes 800x480
	 * and is logged. Equal sides also take the swap branch and log.
	 */
	private static void storeSize(int width, int height, final Size target, final String type)
	{
		if (width > height) {
			target.width = width;
			target.height = height;
		}
		else {
			target.height = width;
			target.width = height;
			Log.e("DisplayMetricsManager",
					"swapped width/height as DisplayMetrics reported wrong portrait/landscape size: "
							+ target + ", type: " + type);
		}
	}

	public static int getSurfaceWidth()
	{
		return surfaceSize.width;
	}

	public static int getSurfaceHeight()
	{
		return surfaceSize.height;
	}

	public static float getDensity()
	{
		if (!initialised) {
			throw new IllegalStateException("DisplayMetricsManager not initialised yet");
		}
		return density;
	}

	public static String describe()
	{
		return "screen=" + screenSize + ", surface=" + surfaceSize + ", density=" + density;
	}

	public static int getWidth()
	{
		return surfaceSize.width;
	}

	public static int getHeight()
	{
		return surfaceSize.height;
	}
}

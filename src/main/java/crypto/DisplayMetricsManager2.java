/*
 * Caches display size, refresh rate and density as process-wide statics. init must run before the
 * getters, which throw IllegalStateException until it has.
 */
package crypto;

import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;

public final class DisplayMetricsManager2 {

    private static DisplayMetrics metrics = new DisplayMetrics();
    public static Point screenSize = new Point();
    public static float refreshRate;
    public static float density = 1.0f;
    public static volatile boolean initialized = false;

    public static synchronized void init(Display display) {

        display.getMetrics(metrics);
        Point landscapeSize = DisplayMetricsManager2.screenSize;
        int widthPixels = metrics.widthPixels;
        int heightPixels = metrics.heightPixels;
        // The longer side always goes to x, so screenSize holds the landscape size whatever the
        // current orientation: 1080x1920 stores x=1920, y=1080, and getScreenWidth returns 1920.
        if (widthPixels > heightPixels) {
            landscapeSize.x = widthPixels;
            landscapeSize.y = heightPixels;
        } else {
            landscapeSize.y = widthPixels;
            landscapeSize.x = heightPixels;
        }
        DisplayMetricsManager2.refreshRate = display.getRefreshRate();
        DisplayMetricsManager2.density = metrics.density;
        // Set last, so a reader that sees the volatile flag also sees the values written before
        // it.
        DisplayMetricsManager2.initialized = true;
    }

    private static void checkInitialized() {
        if (!initialized)
            throw new IllegalStateException("DisplayMetricsManager not initialised yet");
    }

    public static int getScreenWidth() {
        checkInitialized();
        return screenSize.x;
    }


    public static float getDensity() {
        checkInitialized();
        return density;
    }
}

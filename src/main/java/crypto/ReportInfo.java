package crypto;

import android.os.Build;

import dk.lantevik.androidapi4.BuildSdk4;

/**
 * Device and build details are read once on class load, so AppInfo.current must be set first or
 * class init fails. versionType and filesPath keep their defaults until CrashReporter.install
 * runs.
 */
public final class ReportInfo {
    /**
     * The application version name (with version code) and the application package name
     */
    public static final String appVersionName, appPackage;
    /**
     * The application version code
     */
    public static final int appVersionCode;

    /**
     * The Android OS version
     */
    public static final String osRelease;

    /**
     * The phone sdk level
     */
    public static final int sdkLevel;

    /**
     * The phone manufacturer
     */
    public static final String manufacturer;


    /**
     * The phone model
     */
    public static final String model;

    /**
     * The phone product
     */
    public static final String product;

    /**
     * version type, read from the resources
     */
    public static String versionType = "unknown";

    /**
     * files path
     */
    public static String filesPath = null;

    /**
     * GL renderer
     */
    public static String glRenderer = "unknown";

    /**
     * is the game rendered with OpenGL?
     */
    public static boolean openGlRendering = true;

    static {

        // Example: name 1.2 and code 12 give "1.2(12)".
        appVersionName = (AppInfo.current.versionName + "(" + AppInfo.current.versionCode + ")");

        appVersionCode = AppInfo.current.versionCode;

        appPackage = AppInfo.current.packageName;

        osRelease = Build.VERSION.RELEASE;

        sdkLevel = SdkVersion.SDK_VERSION;

        manufacturer = BuildSdk4.getBuildManufacturer();

        model = Build.MODEL;

        product = Build.PRODUCT;
    }
}

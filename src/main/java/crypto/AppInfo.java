/*
 * Records, once per process, facts about the installed app and device: the Android ID, whether
 * that ID is in a fixed test list, and the package's version name and code. init builds the single
 * shared instance and passes its debug flag to Logger.setLogging. A negative version code is what
 * marks a debug build here. Later init calls leave the first instance in place.
 */
package crypto;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

public final class AppInfo {

    public static AppInfo current;
    public final String androidId;
    public final boolean testDevice;
    public final int versionCode;
    public final boolean debugBuild;
    public final String versionName;
    public final String packageName;
    public final int absVersionCode;
    private AppInfo(Context context) {
        this.androidId = getAndroidId(context);
        this.testDevice = isTestDevice(context);
        this.versionName = getVersionName(context);
        this.versionCode = getVersionCode(context);
        this.absVersionCode = Math.abs(versionCode);
        this.packageName = context.getPackageName();
        // A negative version code marks a debug build, and absVersionCode keeps the magnitude, so
        // -42 gives debugBuild true and absVersionCode 42.
        this.debugBuild = versionCode < 0;
    }

    private static boolean isTestDevice(Context context) {
        String currentAndroidId = getAndroidId(context);
        List testIds = new ArrayList();
        testIds.add("TEST_DEVICE_ID_1");
        testIds.add("TEST_DEVICE_ID_2");
        boolean result = false;
        // The non-short-circuit OR keeps any earlier match, so the result is true when the ID
        // equals any entry. A null ID matches none.
        for (Object testId : testIds) {
            result = ((String) testId).equals(currentAndroidId) | result;
        }
        return result;
    }

    private static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), "android_id");
    }

    public static void init(Context context) {

        if (current != null)
            return;

        AppInfo.current = new AppInfo(context);
        Logger.setLogging(AppInfo.current.debugBuild);
    }

    private static int getVersionCode(Context context) {
        int versionCode = 0;
        try {
            PackageInfo packageInfo = getPackageInfo(context);
            versionCode = packageInfo.versionCode;

        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
        }
        // Stays 0 when the package lookup fails, which then counts as a non-debug build.
        return versionCode;
    }

    private static String getVersionName(Context context) {
        String versionName = "Unknown";
        try {
            PackageInfo packageInfo = getPackageInfo(context);
            versionName = packageInfo.versionName;

        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
        }
        return versionName;
    }

    private static PackageInfo getPackageInfo(Context context) throws android.content.pm.PackageManager.NameNotFoundException {
        PackageManager packageManager = context.getPackageManager();
        String packageName = context.getPackageName();
        return packageManager.getPackageInfo(packageName, 0);
    }
}

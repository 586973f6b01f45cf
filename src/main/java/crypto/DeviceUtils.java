package crypto;

import android.os.Build;

/**
 * Utility methods used to determine which device type the code is running on.
 */
public final class DeviceUtils {

    /**
     * Checks if we believe we are running on an Amazon device.
     *
     * @return true if the manufacturer is Amazon and the model starts with "AFT".
     */
    public static boolean isAmazonDevice() {
        // Both comparisons are exact and case-sensitive; the model only needs the prefix.
        return Build.MANUFACTURER.equals("Amazon") && Build.MODEL.startsWith("AFT");
    }
}

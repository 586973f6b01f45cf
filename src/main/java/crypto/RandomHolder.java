/*
 * Shares process-wide static helpers: two date formatters with the same pattern and German locale,
 * an XorShift generator, a Mersenne Twister seeded from System.nanoTime, and checks for network
 * connectivity and external storage.
 */
package crypto;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import dk.lantevik.util.MersenneTwisterRandom;
import dk.lantevik.util.XorShiftRandom;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public final class RandomHolder {

    /**
     * SimpleDateFormat is not thread-safe, so no single instance may be used from several threads
     * at once.
     */
    public static DateFormat dateFormat;
    public static DateFormat dateFormatCopy;

    static {
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S", Locale.GERMAN);
        dateFormatCopy = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S", Locale.GERMAN);
    }

    public static XorShiftRandom xorShiftRandom = new XorShiftRandom();

    public static MersenneTwisterRandom mersenneRandom = new MersenneTwisterRandom(System.nanoTime());

    public static boolean isNetworkAvailable(final Context context) {
        final ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

        // No active network yields null, which is reported as unavailable rather than thrown.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public static String getExternalStoragePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public static boolean isExternalStorageWritable() {
        String state = Environment.getExternalStorageState();
        // Writable requires both the mounted state and a directory that reports canWrite; a
        // read-only mount fails the first test.
        return state.equals(Environment.MEDIA_MOUNTED) && Environment.getExternalStorageDirectory().canWrite();
    }

}

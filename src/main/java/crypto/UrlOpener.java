/*
 * Opens URLs through an ACTION_VIEW intent. Each URL is built from a prefix plus the activity
 * class's Java package name, or from a string resource prefix plus a suffix.
 */
package crypto;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import dk.bridarel.airattack.R;

public final class UrlOpener {

    public static void openPackageUrl(Activity activity, String prefix) {
        String url = prefix + activity.getClass().getPackage().getName();
        startUrlIntent(activity, url);
    }

    public static void openMarketUrl(Activity activity, String suffix) {
        String url = activity.getResources().getString(R.string.market_url_prefix) + suffix;
        startUrlIntent(activity, url);
    }

    private static void startUrlIntent(Activity activity, String url) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            CrashHandler.reportException(
                    new RuntimeException("Error occured going to url: " + url, e));
        }
    }
}

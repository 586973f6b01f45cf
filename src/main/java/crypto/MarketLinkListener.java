/*
 * Dialog click handler that passes the market_url_prefix string resource and the activity to
 * UrlOpener.openPackageUrl, then dismisses the dialog.
 */
package crypto;

import android.app.Activity;
import android.content.DialogInterface;

import dk.bridarel.airattack.R;

public final class MarketLinkListener implements DialogInterface.OnClickListener {
    final Activity activity;

    public MarketLinkListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        UrlOpener.openPackageUrl(activity, activity.getResources().getString(R.string.market_url_prefix));
        dialog.dismiss();
    }
}

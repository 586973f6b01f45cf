/*
 * Dialog click handler whose onClick ignores every click and does nothing.
 */
package crypto;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // no-op
    }

}

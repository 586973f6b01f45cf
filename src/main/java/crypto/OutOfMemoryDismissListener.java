package crypto;

import android.content.DialogInterface;

import dk.lantevik.trace.OutOfMemoryActivity;

/**
 * Finishes the activity when a dialog button is clicked.
 */

public final class OutOfMemoryDismissListener implements DialogInterface.OnClickListener {
	final OutOfMemoryActivity activity;
	public OutOfMemoryDismissListener(OutOfMemoryActivity activity){
		this.activity = activity;
	}
			
	/**
	 * The button id is ignored, so every button finishes the activity.
	 */
	public final void onClick(DialogInterface dialog, int id) {
		activity.finish();
	}
}

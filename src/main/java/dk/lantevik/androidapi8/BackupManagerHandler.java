/*
 * Passes data-changed notices to one BackupManager built from the given context, logging each when
 * asked.
 */
package dk.lantevik.androidapi8;

import android.app.backup.BackupManager;
import android.content.Context;
import android.util.Log;

/** Reports changed preferences to the Android backup service. */
public class BackupManagerHandler implements BackupManagerInterface {
	private final BackupManager backupManager;
	private final boolean logging;

	public BackupManagerHandler(Context context, boolean logging) {
		backupManager = new BackupManager(context);
		this.logging = logging;
	}

	@Override
	public void dataChanged() {
		if (logging) {
			Log.d("BackupManager", "dataChanged");
		}
		// This only asks for a backup; the system runs it later.
		backupManager.dataChanged();
	}
}

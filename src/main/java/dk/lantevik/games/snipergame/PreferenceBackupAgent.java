/*
 * Backs up app preferences through Android's backup service by registering one
 * SharedPreferencesBackupHelper, while onBackup and onRestore only hand off to the
 * BackupAgentHelper base class.
 */
package dk.lantevik.games.snipergame;

import android.annotation.TargetApi;
import android.app.backup.BackupAgentHelper;
import android.app.backup.BackupDataInput;
import android.app.backup.BackupDataOutput;
import android.app.backup.SharedPreferencesBackupHelper;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

/**
 * Allows backup of preferences
 */
@TargetApi(8)
public class PreferenceBackupAgent extends BackupAgentHelper {

	@Override
	public void onCreate() {
		// The helper covers two preference files: the app's default shared preferences, named
		// after the package plus "_preferences", and the file named "tjcPrefrences".
		SharedPreferencesBackupHelper helper = new SharedPreferencesBackupHelper(this,
				getApplicationContext().getPackageName() +
				"_preferences",
				"tjcPrefrences");
		
		// Restore matches data to helpers by this key, so changing it would leave data saved under
		// the old key unrestored.
		addHelper("FourPixelsPrefs", helper);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onBackup(ParcelFileDescriptor oldState, BackupDataOutput data, ParcelFileDescriptor newState)
			throws IOException {
		super.onBackup(oldState, data, newState);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onRestore(BackupDataInput data, int appVersionCode, ParcelFileDescriptor newState)
			throws IOException {
		super.onRestore(data, appVersionCode, newState);
	}
}

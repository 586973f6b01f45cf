/*
 * Registers two files with Android's backup framework under one helper: the app's default shared
 * preferences file, named from the package name plus "_preferences", and the AirControl file.
 * Backup and restore pass straight to BackupAgentHelper, which routes the data to that helper.
 */
package dk.lantevik.aircontrol;

import android.annotation.TargetApi;
import android.app.backup.BackupAgentHelper;
import android.app.backup.BackupDataInput;
import android.app.backup.BackupDataOutput;
import android.app.backup.SharedPreferencesBackupHelper;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

/**
 * Backs up the default and the AirControl shared preferences
 */
@TargetApi(8)
public class PreferenceBackupAgent extends BackupAgentHelper {
    @Override
    public void onCreate() {
        SharedPreferencesBackupHelper helper = new
                SharedPreferencesBackupHelper(
                this,
                getApplicationContext().getPackageName() + "_preferences",
                "AirControl"
        );
        // BackupAgentHelper tags this helper's entities with this key, so restoring an existing
        // backup depends on it staying the same.
        addHelper("LantevikPrefs", helper);
    }

    @Override
    public void onBackup(ParcelFileDescriptor oldState, BackupDataOutput data, ParcelFileDescriptor newState)
            throws IOException {
        super.onBackup(oldState, data, newState);
    }

    @Override
    public void onRestore(BackupDataInput data, int appVersionCode, ParcelFileDescriptor newState)
            throws IOException {
        super.onRestore(data, appVersionCode, newState);
    }
}

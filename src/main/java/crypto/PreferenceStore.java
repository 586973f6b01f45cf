/*
 * Backs the signed-settings layer with Android SharedPreferences. Writes commit synchronously and,
 * when backup support was requested, tell the backup manager that data changed; reads go straight
 * to the preferences. Methods here and in SignedSettings synchronize on the same instance. A
 * signed counter's value and signature written through one store therefore cannot interleave with
 * other writers on that store.
 */
package crypto;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import dk.lantevik.androidapi8.BackupManagerHandler;
import dk.lantevik.androidapi8.BackupManagerInterface;
import dk.lantevik.androidapi8.VoidBackupManager;

public final class PreferenceStore extends SignedSettings {

    private final SharedPreferences prefs;
    private final BackupManagerInterface backupManager;
    private final Resources resources;
    /**
     * Mirrors supportBackup. When false, a VoidBackupManager is installed and dataChanged is never
     * called by this class.
     */
    private final boolean backupEnabled;

    public PreferenceStore(final Context context, final SharedPreferences preferences, final boolean supportBackup) {
        resources = context.getResources();
        prefs = preferences;
        backupEnabled = supportBackup;
        // The second handler argument is true only when BuildFlags.DEBUG is set on a non-debug
        // build. AppInfo.current must be non-null whenever backup is enabled.
        backupManager = supportBackup ? new BackupManagerHandler(context, BuildFlags.DEBUG && !AppInfo.current.debugBuild)
                : new VoidBackupManager();
    }

    @Override
    protected String getResourceString(final int id) {
        return resources.getString(id);
    }

    @Override
    public synchronized boolean hasKey(final String key) {
        return prefs.contains(key);
    }

    @Override
    protected synchronized void removeKey(final String key) {
        // A missing key returns early, so there is no commit and no backup notification.
        if (!hasKey(key)) {
            return;
        }
        final SharedPreferences.Editor edit = prefs.edit();
        edit.remove(key);
        // commit() writes synchronously, so the change is on disk before the backup manager is
        // told about it.
        edit.commit();
        if (backupEnabled) {
            backupManager.dataChanged();
        }
    }

    @Override
    public synchronized void putString(final String key, final String value) {
        // A blank or whitespace-only value is never stored. It deletes the key and its signature
        // companion instead, so putString(k, " ") removes k. A null value throws
        // NullPointerException from trim().
        if ("".equals(value.trim())) {
            removeSignedKey(key);
            return;
        }
        final SharedPreferences.Editor edit = prefs.edit();
        edit.putString(key, value);
        edit.commit();
        if (backupEnabled) {
            backupManager.dataChanged();
        }
    }

    @Override
    public synchronized void putInt(final String key, final int value) {
        final SharedPreferences.Editor edit = prefs.edit();
        edit.putInt(key, value);
        edit.commit();
        if (backupEnabled) {
            backupManager.dataChanged();
        }
    }

    public synchronized void putLong(final String key, final long value) {
        final SharedPreferences.Editor edit = prefs.edit();
        edit.putLong(key, value);
        edit.commit();
        if (backupEnabled) {
            backupManager.dataChanged();
        }
    }

    @Override
    public synchronized void setFlag(final String key) {
        final SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean(key, true);
        edit.commit();
        if (backupEnabled) {
            backupManager.dataChanged();
        }
    }

    @Override
    public synchronized String getString(final String keyname, final String defaultValue) {
        return prefs.getString(keyname, defaultValue);
    }

    @Override
    public synchronized int getInt(final String keyname, final int defaultValue) {
        return prefs.getInt(keyname, defaultValue);
    }

    public synchronized long getLong(final String key) {
        // A missing key reads as 0.
        return prefs.getLong(key, 0);
    }

    @Override
    public synchronized boolean getBoolean(final String keyname, final boolean defaultValue) {
        return prefs.getBoolean(keyname, defaultValue);
    }

    @Override
    public synchronized String toString() {
        return prefs.getAll().toString();
    }

}

package dk.lantevik.resources;

import android.content.Context;

import crypto.PreferenceStore;

/**
 * Easy access to obtain settings in modules. Do not overuse!
 */
public final class SettingsHolder {
    /**
     * Null until assigned elsewhere; getInstance and isInitialized both key off this field alone.
     */
    public static PreferenceStore settings;
    public static boolean enabled;

    public static PreferenceStore secondarySettings;
    public static PreferenceStore tertiarySettings;

    public static boolean isInitialized() {
        return settings != null;
    }

    /**
     * Creates new settings object from given preference file.
     *
     * @param context  Context of the activitiy to retrieve application context
     * @param fileName Full filename for the preferences file
     * @return New PreferenceStore object
     */
    public static PreferenceStore createSettings(Context context, String fileName) {

        // Passes the application context rather than the activity so the store does not hold an
        // activity reference; preferences are private to the app.
        return new PreferenceStore(context.getApplicationContext(), context.getSharedPreferences(fileName, Context.MODE_PRIVATE), false
        );
    }

    /**
     * Throws IllegalStateException instead of returning null when settings has not been assigned
     * yet.
     */
    public static PreferenceStore getInstance() {
        if (settings == null) {
            throw new IllegalStateException("Not initialized yet");
        }

        return settings;
    }
}
